/*
 * Holds one unit option from a server response, with its value, nutrition multiplier, index and id
 * read from JSON keys.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class Units(
    @JsonFieldName("value")
    var value:Float,
    @JsonFieldName("unit")
    var unit:String,
    @JsonFieldName("nutrition_multiplier")
    var nutritionMultiplier:Float,
    @JsonFieldName("index")
    var index:Int,
    @JsonFieldName("id")
    var id:Long
)
