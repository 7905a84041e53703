/*
 * Holds the weight reminder clock list in MMKV. The list is seeded once with default times, and a
 * one-time confirmation flag is stored separately. Each load clears the first-load flag, so the
 * defaults can only be seeded on the first call that finds an empty list.
 */
package com.health.luna.ui.weight

import app.step.RemindClockListToken
import com.health.luna.model.RemindClockItem
import com.tencent.mmkv.MMKV
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore

object WeightRemindHelper {

    private const val KEY_WEIGHT_FIRST_GET = "KEY_WEIGHT_FIRST_GET"
    private const val KEY_WEIGHT_REMIND_LIST = "KEY_WEIGHT_REMIND_LIST"
    private const val KEY_WEIGHT_CONFIRM = "KEY_WEIGHT_CONFIRM"

    // Default reminder times as hour to minute
    @JvmField
    val reminderTimes = arrayOf(9 to 30, 19 to 0)

    @JvmStatic
    fun loadRemindClocks(): ArrayList<RemindClockItem> {
        // Seeds only when the first-load flag is still set (an absent flag reads as true) and the
        // stored list is absent or empty. For example, a first call with nothing stored yields two
        // enabled clocks at 9:30 and 19:00, each with a new id.
        if (MmkvStore.getBoolean(
                KEY_WEIGHT_FIRST_GET,
                true
            ) && MmkvStore.getObject(KEY_WEIGHT_REMIND_LIST, RemindClockListToken(), false) {
                ArrayList<RemindClockItem>()
            }.isEmpty()
        ) {
            val times = reminderTimes

            val clockItems = arrayListOf<RemindClockItem>()

            times.forEach {
                clockItems.add(
                    RemindClockItem(
                        TimeUtils.nextId(),
                        true,
                        DateUtils.getTimeFromHourMinute(it.first, it.second)
                    )
                )
            }

            MmkvStore.putObjectNow(clockItems, KEY_WEIGHT_REMIND_LIST, false)
        }

        // Cleared on every call, so later calls return the stored list as is, even an empty one.
        // Write failures are only printed.
        try {
            (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode(KEY_WEIGHT_FIRST_GET, false)
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }

        // Reads the list back instead of returning clockItems, so seeded and existing data take
        // the same path. Absent data yields an empty list.
        return MmkvStore.getObject(KEY_WEIGHT_REMIND_LIST, RemindClockListToken(), false) {
            ArrayList<RemindClockItem>()
        }
    }

    @JvmStatic
    fun markWeightConfirmed() {
        try {
            (MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).encode(KEY_WEIGHT_CONFIRM, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
