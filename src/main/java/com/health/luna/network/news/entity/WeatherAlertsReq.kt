/*
 * Weather-alert request carrying a named coordinate plus the location's version and ID.
 */
package com.health.luna.network.news.entity

data class WeatherAlertsReq(
    val name: String, val lat: Double, val lon: Double, val location_version: Int, val location_id: Int
)
