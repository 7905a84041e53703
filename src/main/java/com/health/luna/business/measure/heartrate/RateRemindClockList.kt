/*
 * Supplies a fresh, empty reminder list each time it is invoked, used as the list fallback.
 */
package com.health.luna.business.measure.heartrate

import com.health.luna.model.RemindClockItem

object RateRemindClockList : () -> ArrayList<RemindClockItem> {
    override fun invoke(): ArrayList<RemindClockItem> = arrayListOf()
}
