package com.health.luna.network.news.entity

/** The place whose weather is asked for: its ASCII city name and coordinates. */
data class WeatherDetailReq(
    val name: String, val lat: Double, val lon: Double
)
