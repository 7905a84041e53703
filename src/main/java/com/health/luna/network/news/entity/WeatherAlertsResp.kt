/*
 * Alerts for one location; alerts is a var, so the list can be reassigned after construction.
 */
package com.health.luna.network.news.entity

data class WeatherAlertsResp(
    val location_version: Int,
    val location_id: Int,
    var alerts: List<Alerts>
)
