/*
 * Per-day water record: a date string, a count, the daily target and the total amount.
 */
package com.health.luna.model

class DayWaterInfo(
    val date: String,
    val times: Int,
    val target: Float, //每日目标喝水
    val totalCapacity: Float
)
