/*
 * Carries the parsed cycle type, cycle kind and optional display texts for a selected day. It can
 * also check that day against the current date.
 */
package com.health.luna.model

import util.DateUtils
import app.time.TimeUtils

data class SysarioParseResult(
    val sysarioType: Int,
    val cyclesType: Int,
    val selectDay: String,
    val daysText: String? = null,
    val text2: String? = null,
    val pregnancyChange: String? = null,
    val text3: String? = null,
    val btnText: String? = null,
    val text4: String? = null,
    val flowLevel: Int? = null,
) {

    fun calSelectOverToday(): Boolean {
        // Today is formatted as yyyy-MM-dd, the form that selectDay is compared against.
        val today = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
        val result = DateUtils.daysBetween(today, selectDay)
        // Only a strictly positive day count makes this return true.
        return result > 0L
    }

}
