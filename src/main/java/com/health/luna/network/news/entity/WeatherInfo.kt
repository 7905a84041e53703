package com.health.luna.network.news.entity

import android.content.Context
import com.appsky.calendar.periodtracker.R
import json.JsonFieldName
import util.MmkvStore
import util.DateUtils
import java.util.Locale
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.math.roundToInt

/** The server's temperatures are in Fahrenheit; they are shown in the unit the user picked. */
data class WeatherMain(
    val temp: Double = 0.0,
    @JsonFieldName("temp_min")
    val tempMin: Double = 0.0,
    @JsonFieldName("temp_max")
    val tempMax: Double = 0.0,
    val humidity: Int? = null
) {
    val tempDes: String get() = "${WeatherInfo.show(temp)}°"

    fun getRangTempDes(separator: String = "/"): String =
        "${WeatherInfo.show(tempMin)}°$separator${WeatherInfo.show(tempMax)}°"

    /** The relative humidity as a percentage; [context] is kept for the callers' form. */
    fun getHumidityDes(context: Context): String? = humidity?.let { "$it%" }
}

/** The weather at one time: dt in seconds (UTC); info is the place's offset from UTC in seconds. */
data class WeatherInfo(
    val dt: Long = 0L,
    val main: WeatherMain?,
    val weather: WeatherType?,
    val wind: WeatherWind?,
    /** Sunrise in seconds (UTC); 0 when the reply has none. */
    val sunrise: Long = 0L
) {
    var info: Int = 0

    /** The hour of day at the place. */
    val showHour: Int get() = Math.floorMod((dt + info) / 3600, 24L).toInt()

    /** Sunrise as "HH:mm" at the place; empty when unknown. */
    val sunRiseTime: String get() = if (sunrise == 0L) "" else placeTime(sunrise, "HH:mm")

    /** The weekday's name at the place, e.g. "Monday". */
    val showWeekDay: String get() = placeTime(dt, "EEEE")

    private fun placeTime(seconds: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date((seconds + info) * 1000))

    private val isDark: Boolean get() = showHour < 6 || showHour >= 18

    val resId: Int get() = weather?.getResId(isDark) ?: 0
    val bgResId: Int get() = weather?.getBgResId(isDark) ?: R.drawable.weather_bg_light_cloudy
    val bgColorId: Int get() = weather?.getBgColorId(isDark) ?: R.color.color_weather_light_cloud

    val isAbnormalWeather: Boolean
        get() = weather?.main in listOf(
            WeatherType.THUNDERSTORM, WeatherType.SNOW, WeatherType.SQUALL, WeatherType.TORNADO,
            WeatherType.DUST, WeatherType.SAND, WeatherType.ASH
        )

    /** True when [otherDt] falls on the day before this one's, at the place. */
    fun isOneDayOffset(otherDt: Long): Boolean =
        Math.floorDiv(dt + info, 86400L) - Math.floorDiv(otherDt + info, 86400L) == 1L

    companion object {
        private const val KEY_UNIT = "mm_key_weather_unit_type"

        /** 0 Fahrenheit, 1 Celsius. */
        val unitType: Int get() = MmkvStore.getInt(0, KEY_UNIT, false)

        val unit: String get() = if (unitType == 0) "℉" else "℃"

        fun changeUnit(type: Int) = MmkvStore.putInt(type, KEY_UNIT, false)

        fun show(fahrenheit: Double): Int =
            if (unitType == 0) fahrenheit.roundToInt() else ((fahrenheit - 32) * 5 / 9).roundToInt()
    }
}
