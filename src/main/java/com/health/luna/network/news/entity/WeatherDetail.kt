/*
 * Current conditions plus today's and upcoming weather entries; every field except timezone is
 * nullable.
 */
package com.health.luna.network.news.entity

import json.JsonFieldName

data class WeatherDetail(
    val current: WeatherInfo?,
    val timezone: Int = 0,
    @JsonFieldName("today_list")
    val todayList: List<WeatherInfo>?,
    @JsonFieldName("next_list")
    val nextList: List<WeatherInfo>?
)
