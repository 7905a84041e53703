/*
 * Holds one reading's nullable text fields plus a non-null constellation number.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class HoroscopeInfo(
    val content: String?,
    @field:JsonFieldName("day_text")
    val dayText: String?,
    val day: String?,
    val source: String?,
    val constellation: Int,
)
