/*
 * Describes one food item: brand name, description, a NutritionalContent object and a list of
 * Units, each read from its annotated key.
 */
package com.health.luna.network.entity.resp

import java.util.ArrayList

import json.JsonFieldName

data class FoodItem (
   @JsonFieldName("brand_name") var brandName:String,
   @JsonFieldName("description") var description:String,
   @JsonFieldName("nutritional_contents") var nutritionalContents:NutritionalContent,
   @JsonFieldName("units") var units:ArrayList<Units>
)
