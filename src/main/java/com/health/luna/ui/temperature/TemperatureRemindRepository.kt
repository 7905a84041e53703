/*
 * Holds one reminder list for the whole process, created empty on first access.
 */
package com.health.luna.ui.temperature

import com.health.luna.model.RemindClockItem

object TemperatureRemindRepository {
    val remindClockList: ArrayList<RemindClockItem> by lazy { ArrayList() }
}
