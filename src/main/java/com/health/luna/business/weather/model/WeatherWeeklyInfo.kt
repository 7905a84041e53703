/*
 * Immutable pair of a day string and its WeatherInfo.
 */
package com.health.luna.business.weather.model

import com.health.luna.network.news.entity.WeatherInfo

data class WeatherWeeklyInfo(
    val day: String,
    val weatherInfo: WeatherInfo
)
