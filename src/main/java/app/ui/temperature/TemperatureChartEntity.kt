/*
 * Holds one day's temperature chart point with its drawing coordinates, and maps its two status
 * codes to colors: one for the curve and one for the actual day.
 */
package app.ui.temperature

import android.support.v4.media.c_2
import androidx.annotation.ColorInt
import com.appsky.calendar.periodtracker.R

/**
 * 温度數據結構
 * @param realitySysarioStatus 實際日期所处的狀態
 * @param chartSysarioStatus 曲线显示颜色所依据的狀態
 */
data class TemperatureChartEntity constructor(
    var date: String,
    val realitySysarioStatus: Int,
    val chartSysarioStatus: Int,
    val hasTemperature: Boolean,
    val temperature: Float,
    val temperatureUnit: String
) {
    /**
     * Declared in the body, so dotX and dotY are not part of the data class's equals, hashCode,
     * toString or copy.
     */
    var dotX = 0f
    var dotY = 0f

    val chartColor: Int
        @ColorInt
        get() = when (chartSysarioStatus) {
            0 -> c_2.getColor(R.color.color_temperature_chart_normal)
            1 -> c_2.getColor(R.color.color_temperature_chart_sysario)
            3 -> c_2.getColor(R.color.color_temperature_chart_easy_pregnancy)
            else -> c_2.getColor(R.color.color_temperature_chart_ovulate)
        }

    val realityColor: Int
        @ColorInt
        get() = if (!hasTemperature) c_2.getColor(R.color.transparent) else when (realitySysarioStatus) {
            0 -> c_2.getColor(R.color.color_temperature_chart_normal)
            1 -> c_2.getColor(R.color.color_temperature_chart_sysario)
            2 -> c_2.getColor(R.color.color_temperature_chart_ovulate)
            else -> c_2.getColor(R.color.color_temperature_chart_easy_pregnancy)
        }
}
