/*
 * Pairs a float value with its unit string, each bound to its annotated JSON key.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class Energy(
    @JsonFieldName("value") var value:Float,
    @JsonFieldName("unit") var unit:String
)
