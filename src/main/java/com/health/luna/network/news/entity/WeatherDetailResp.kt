package com.health.luna.network.news.entity

data class WeatherDetailResp(val detail: WeatherDetail?)
