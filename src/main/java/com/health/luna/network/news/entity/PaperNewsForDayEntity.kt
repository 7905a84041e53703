/*
 * One day's news items together with that day's timestamp, mapped from JSON.
 */
package com.health.luna.network.news.entity

import java.util.ArrayList

import json.JsonFieldName

data class PaperNewsForDayEntity(
    @JsonFieldName("day_time")
    val dayTime: Long,
    @JsonFieldName("list")
    val list: ArrayList<NewsInfo>
)
