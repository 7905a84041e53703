/*
 * Current-weather request for a named latitude and longitude point.
 */
package com.health.luna.network.news.entity

data class WeatherCurrentReq(
    val name: String, val lat: Double, val lon: Double
)
