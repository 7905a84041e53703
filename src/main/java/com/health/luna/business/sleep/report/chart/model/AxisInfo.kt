/*
 * Holds one axis tick: its position, numeric value, a mutable in-chart value, label and
 * visibility. convAxisInfo builds a list of ticks from label strings.
 */
package com.health.luna.business.sleep.report.chart.model

data class AxisInfo(
    val index: Int = 0,
    val value: Float = 0F,
    var valueInChar: Float = 0F,
    val showText: String = value.toString(),
    val isShow: Boolean = true
) {
    fun clone(): AxisInfo {
        return AxisInfo(index, value, valueInChar, showText, isShow)
    }

    companion object {
        fun convAxisInfo(
            yInfo: Array<String>,
            intValues: IntArray? = null
        ): List<AxisInfo> {
            // Value comes from intValues at the same index when the array is given, otherwise from
            // parsing the label; for example, label "8" with no array gives 8.0. A non-integer
            // label throws NumberFormatException.
            return yInfo.mapIndexed { index, y ->
                AxisInfo(index, (intValues?.get(index) ?: y.toInt()).toFloat(), 0f, y, true)
            }
        }
    }
}
