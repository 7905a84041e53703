/*
 * Location request: nullable coordinates, place names defaulting to empty; city name alone is
 * mutable.
 */
package com.health.luna.network.news.entity

data class LocationReqInfo(val lat:Double? =null, val lon:Double? =null, val iso:String="",
                        val admin_name_ascii:String="",
                       var city_name_ascii:String = "",
                        val sub_city_name_ascii:String="")
