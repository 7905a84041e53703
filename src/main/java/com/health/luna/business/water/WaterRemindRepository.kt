/*
 * Keeps the list of water-drink reminder times in MMKV and seeds it with default hours the first
 * time it is read while empty. loadRemindClocks checks a first-access flag, seeds and stores the
 * defaults if needed, clears the flag, then returns the stored list; markUserConfirmed sets a
 * separate flag.
 */
package com.health.luna.business.water

import com.google.gson.reflect.TypeToken
import com.health.luna.model.RemindClockItem
import com.tencent.mmkv.MMKV
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore

object WaterRemindRepository {

    /**
     * Eight hours, one every two hours from 8 to 22, each used for one enabled reminder at minute
     * 0.
     */
    private val defaultHours = arrayOf(8, 10, 12, 14, 16, 18, 20, 22)

    fun loadRemindClocks(): ArrayList<RemindClockItem> {
        val first = MmkvStore.getBoolean("KEY_WATER_FIRST_GET", true)
        // On first access, fill an empty list with the default reminder hours
        if (first && MmkvStore.getObject("KEY_WATER_REMIND_LIST", object : TypeToken<ArrayList<RemindClockItem>>() {}, false) { ArrayList() }.isEmpty()) {
            val list = ArrayList<RemindClockItem>()
            defaultHours.forEach {
                list.add(RemindClockItem(
                    uniqueKey = TimeUtils.nextId(),
                    isOpen = true,
                    time = DateUtils.getTimeFromHourMinute(it, 0)
                ))
            }
            MmkvStore.putObjectNow(list, "KEY_WATER_REMIND_LIST", false)
        }
        try {
            val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            // The flag is cleared on every call, so defaults are seeded at most once; a failed
            // write is only printed.
            mmkv.encode("KEY_WATER_FIRST_GET", false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The list is read back from storage on both paths, and the lambda supplies an empty list
        // when nothing is stored.
        return MmkvStore.getObject("KEY_WATER_REMIND_LIST", object : TypeToken<ArrayList<RemindClockItem>>() {}, false) { ArrayList() }
    }

    fun markUserConfirmed() {
        try {
            val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            mmkv.encode("KEY_WATER_USER_CONFIRM", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
