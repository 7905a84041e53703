package com.health.luna.network.news.entity

import com.health.luna.business.weather.model.LocationCity

/** The city the weather server places the request in. */
data class WeatherLocationResp(val city: LocationCity?)
