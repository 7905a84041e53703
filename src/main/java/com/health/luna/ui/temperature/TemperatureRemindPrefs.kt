/*
 * Keeps the temperature reminder list and two flags in MMKV through MmkvStore. The first time
 * getRemindClockList finds the stored list empty, it saves one default reminder for each hour in
 * remindHours. It then clears the first-get flag and returns whatever is stored. markUserConfirmed
 * sets a separate confirmation flag, writing to the cached MMKV instance or the default one.
 */
package com.health.luna.ui.temperature

import com.health.luna.model.RemindClockItem
import com.tencent.mmkv.MMKV
import app.time.TimeUtils
import app.step.RemindClockListToken
import util.DateUtils
import util.MmkvStore

object TemperatureRemindPrefs {

    const val KEY_TEMPERATURE_REMIND_LIST = "KEY_TEMPERATURE_REMIND_LIST"
    private const val KEY_TEMPERATURE_FIRST_GET = "KEY_TEMPERATURE_FIRST_GET"
    private const val KEY_TEMPERATURE_USER_CONFIRM = "KEY_TEMPERATURE_USER_CONFIRM"

    /**
     * Hours of the day for the default reminders; 9 and 21 give two reminders, at 9:00 and 21:00.
     */
    @JvmField
    val remindHours = arrayOf(9, 21)
    private val defaultRemindList = arrayListOf<RemindClockItem>()

    /**
     * 首次获取且存储为空时，按 [remindHours] 生成默认提醒并保存；之后直接读存储。
     */
    fun getRemindClockList(): ArrayList<RemindClockItem> {
        // This is true while the key is absent, so it only holds on the first call after a fresh
        // install.
        val isFirstGet =
            MmkvStore.getBoolean(KEY_TEMPERATURE_FIRST_GET, true)
        // Both conditions must hold, so a list that already has items is never overwritten.
        if (isFirstGet &&
            MmkvStore.getObject(KEY_TEMPERATURE_REMIND_LIST, RemindClockListToken(), false) { ArrayList<RemindClockItem>() }
                .isEmpty()
        ) {
            val wList = ArrayList<RemindClockItem>()
            fun defaultDayStart(): Long = TimeUtils.nextId()
            remindHours.forEach { hour ->
                val time = DateUtils.getTimeFromHourMinute(hour, 0)
                // Each default item gets a fresh id from TimeUtils.nextId, starts enabled, and
                // uses minute 0 of its hour.
                wList.add(RemindClockItem(defaultDayStart(), true, time))
            }
            MmkvStore.putList(KEY_TEMPERATURE_REMIND_LIST, wList, false)
        }
        try {
            val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            // The flag is cleared even when seeding was skipped, so a list the user later empties
            // stays empty.
            mmkv.encode(KEY_TEMPERATURE_FIRST_GET, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The list is read back from storage instead of returning wList, so callers get the same
        // result either way.
        return MmkvStore.getObject(KEY_TEMPERATURE_REMIND_LIST, RemindClockListToken(), false) { ArrayList<RemindClockItem>() }
    }

    fun markUserConfirmed() {
        try {
            val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            mmkv.encode(KEY_TEMPERATURE_USER_CONFIRM, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
