/*
 * Weather at one time point, with fixed data in the constructor and mutable temperature and text
 * fields set afterwards.
 */
package app.weather

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** 某一时刻的天气数据 */
data class DayWeatherPoint(val time: String, @DrawableRes val weatherRes: Int, val weather: String, val temperature: Int, @ColorRes val wind: Int, val windDesc: String) {
    /**
     * These are outside the constructor, so equals, hashCode and copy ignore them.
     */
    var lowTemp: Float = 0f
    var highTemp: Float = 0f
    var note: String = ""
    var hint: String = ""
    var tip: String = ""
    var extra: String = ""
}
