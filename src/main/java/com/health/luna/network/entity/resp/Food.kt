/*
 * Pairs the FoodItem nested under "food" with an integer unit index and a float value.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class Food (
    @JsonFieldName("unit_index") var unitIndex:Int,
    @JsonFieldName("value") var value:Float,
    @JsonFieldName("food") var foodItems:FoodItem
)
