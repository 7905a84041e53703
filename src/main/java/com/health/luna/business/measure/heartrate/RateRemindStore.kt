/*
 * Keeps the heart-rate reminder list and two flags in MMKV. The first load seeds the list with
 * default times when none is saved, and the user confirmation can be recorded.
 */
package com.health.luna.business.measure.heartrate

import com.health.luna.model.RemindClockItem
import com.tencent.mmkv.MMKV
import app.time.TimeUtils
import app.step.RemindClockListToken
import util.DateUtils
import util.MmkvStore

object RateRemindStore {
    @JvmField
    val defaultRemindTimes = arrayOf(8 to 30, 20 to 30)

    /**
     * 获取心率提醒列表
     */
    fun loadRemindClockList(): ArrayList<RemindClockItem> {
        // The first-get flag defaults to true, so seeding is only considered until the flag below
        // has been written.
        val isFirst = MmkvStore.getBoolean("KEY_RATE_FIRST_GET", true)
        if (isFirst) {
            // 读取已保存的提醒列表
            val defaultList: ArrayList<RemindClockItem> = MmkvStore.getObject(
                "KEY_RATE_REMIND_LIST",
                RemindClockListToken(),
                false,
                RateRemindClockList
            )

            // The defaults are written only when nothing is stored, so a saved list is never
            // overwritten. For example, 8 to 30 and 20 to 30 give two enabled reminders at 08:30
            // and 20:30.
            if (defaultList.isEmpty()) {
                val remindList = ArrayList<RemindClockItem>()
                defaultRemindTimes.forEach { item ->
                    remindList.add(
                        RemindClockItem(
                            TimeUtils.currentTimeMillis(),
                            true,
                            DateUtils.getTimeFromHourMinute(item.first, item.second)
                        )
                    )
                }

                MmkvStore.putObjectNow(remindList, "KEY_RATE_REMIND_LIST", false)
            }
        }
        // This runs on every call, not just the first, so the defaults are seeded at most once. A
        // list the user later empties stays empty.
        try {
            // Falls back to the default MMKV instance when no cached instance exists. A failed
            // write is only printed, so the flag may stay true.
            val mmkv: MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            mmkv.encode(
                "KEY_RATE_FIRST_GET",
                false
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reads the list again so that the list just seeded is the one returned.
        return MmkvStore.getObject(
            "KEY_RATE_REMIND_LIST",
            RemindClockListToken(),
            false,
            RateRemindClockList
        )
    }

    /**
     * Sets the user-confirmed flag to true, printing and swallowing any write failure.
     */
    fun setUserConfirmed() {
        try {
            val mmkv: MMKV = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            mmkv.encode(
                "KEY_RATE_USER_CONFIRM",
                true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
