/*
 * One dated weight entry, with mutable drawing coordinates that all start at zero.
 */
package com.health.luna.model.chart

data class WeightPoint(var date: String, var weightUnit: String = "", var weight: String = "") {
    var pointX = 0f
    var pointY: Float = 0f
    var startX: Float = 0f

    /**
     * 是否是今天
     */
    var isToday = false
}
