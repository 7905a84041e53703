/*
 * Turns a wind direction in degrees and a speed into a localized phrase naming one of four
 * diagonal quadrants.
 */
package com.health.luna.network.news.entity

import android.content.Context
import com.appsky.calendar.periodtracker.R

data class WeatherWind(
        var speed: Float?,

        val deg: Float?//Dir of Wind
) {
    /**
     * Returns null unless both values are present; they are copied to locals because speed is a
     * var, which Kotlin will not smart-cast after a null check. Speed is truncated by toInt, so
     * 7.9 becomes "7".
     */
    fun getWindDes(context: Context): String? {
        var des: String? = null
        val degree = deg
        val speedWind = speed
        if (degree != null && speedWind != null) {
            val speedStr = speedWind.toInt().toString()
            des = when {
                // Ranges are half-open, so exactly 90 reads as SE. Everything else, including 270
                // up to 360, values of 360 or more, negatives and NaN, falls to NW.
                degree >= 0F && degree < 90F -> context.getString(R.string.App_NE_WINDS, speedStr)
                degree >= 90F && degree < 180F -> context.getString(R.string.App_SE_WINDS, speedStr)
                degree >= 180F && degree < 270F -> context.getString(R.string.App_SW_WINDS, speedStr)
                else -> context.getString(R.string.App_NW_WINDS, speedStr)
            }
        }
        return des
    }
}
