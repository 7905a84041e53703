/*
 * Current-weather reply; current may be null, while timezone is a non-null integer.
 */
package com.health.luna.network.news.entity

data class WeatherCurrentResp(
    val current: WeatherInfo?, val timezone: Int
)
