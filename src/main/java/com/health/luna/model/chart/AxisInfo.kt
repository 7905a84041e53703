/*
 * Holds one axis value and its label, which defaults to the value's float text, so 2f shows as
 * "2.0".
 */
package com.health.luna.model.chart

data class AxisInfo(val value: Float, val showText: String = value.toString())
