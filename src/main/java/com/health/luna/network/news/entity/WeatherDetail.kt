package com.health.luna.network.news.entity

import u5.b_2

/**
 * Unlike WeatherCurrentResp, timezone defaults to 0 and both lists may be null.
 */
data class WeatherDetail(
    val current: WeatherInfo?,
    val timezone: Int = 0,
    @b_2("today_list")
    val todayList: List<WeatherInfo>?,
    @b_2("next_list")
    val nextList: List<WeatherInfo>?
)
