/*
 * Immutable holder of name, admin_name, their ASCII forms and lat/lon coordinates.
 */
package com.health.luna.business.weather.model

data class LocationCity(
    val name: String,
    val name_ascii: String,
    val lat: Double,
    val lon: Double,
    val admin_name: String,
    val admin_name_ascii: String
)
