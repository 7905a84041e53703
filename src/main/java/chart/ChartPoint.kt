package chart

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp

/**
 * One day of the cycle chart: its date label, whether it is today (isSelected), the ovulation peak (hasStar),
 * the last day of a stage (showLabel), its stage type (1 period, 3 fertile window, else safe days) and the
 * curve's value. x and y are placed by the chart.
 */
class ChartPoint(
    var label: String,
    val isSelected: Boolean,
    val hasStar: Boolean,
    val showLabel: Boolean,
    val type: Int,
    val value: Float
) {
    var x = 0f
    var y = 0f

    @ColorInt
    fun lineColor(): Int = ContextCompat.getColor(
        CustomApp.getContextWrapper(),
        when (type) {
            1 -> R.color.color_record_chart_sysario
            3 -> R.color.color_record_chart_easy
            else -> R.color.color_record_chart_safe
        }
    )

    @ColorInt
    fun pointColor(): Int = lineColor()

    @StringRes
    fun labelRes(): Int = when (type) {
        1 -> R.string.App_sysario
        3 -> R.string.App_easy_pregnancy
        else -> R.string.App_SafePeriod
    }
}
