/*
 * Keeps step-screen settings in MMKV: the list of remind clocks, the last push count and a
 * user-confirmation flag. loadRemindClocks seeds an empty stored list with the default clocks
 * while a first-get flag is set, clears that flag, and returns a fresh read of the stored list.
 * The writers encode into the cached MMKV instance, or the default one, and print any exception
 * instead of throwing it.
 */
package com.health.luna.ui.step

import com.health.luna.model.RemindClockItem
import com.tencent.mmkv.MMKV
import app.time.TimeUtils
import app.step.RemindClockListToken
import util.DateUtils
import util.MmkvStore

object StepPreferences {
    /**
     * Hour/minute pairs for 11:00, 17:00 and 21:30; each pair becomes one enabled RemindClockItem
     * with a new id.
     */
    @JvmField
    val defaultRemindTimes = arrayOf(
        Pair<Int, Int>(11, 0), Pair<Int, Int>(17, 0), Pair<Int, Int>(21, 30)
    )

    /**
     * 数据如果为空，则获取默认值
     */
    fun loadRemindClocks(): ArrayList<RemindClockItem> {
        // 获取默认值
        val isFirstGet = MmkvStore.getBoolean("KEY_STEP_FIRST_GET", true)
        // The flag reads as true when it has never been stored. Once it is cleared, an emptied
        // list is returned empty and is not reseeded.
        if (isFirstGet) {
            var remindList = MmkvStore.getObject(
                "KEY_STEP_REMIND_LIST",
                RemindClockListToken(),
                false,
                { ArrayList<RemindClockItem>() }
            )
            if (remindList.isEmpty()) {
                // 数据为空，添加默认值
                remindList =
                    ArrayList<RemindClockItem>()
                for (item in defaultRemindTimes) {
                    remindList.add(
                        RemindClockItem(
                            TimeUtils.nextId(),
                            true,
                            DateUtils.getTimeFromHourMinute(item.first, item.second)
                        )
                    )
                }
                MmkvStore.putObjectNow(remindList, "KEY_STEP_REMIND_LIST", false)
            }
        }

        try {
            // 标记已完成首次获取
            val instance = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            // The flag is cleared on every call, whether or not defaults were written, so later
            // calls skip seeding unless this encode throws.
            instance.encode("KEY_STEP_FIRST_GET", false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 获取用户保存的值
        return MmkvStore.getObject(
            "KEY_STEP_REMIND_LIST",
            RemindClockListToken(),
            false,
            { ArrayList<RemindClockItem>() }
        )
    }

    fun saveLastPushCount(count: Int) {
        try {
            val instance = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            instance.encode("KEY_LAST_STEP_PUSH_COUNT", count)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun markUserConfirmed() {
        try {
            val instance = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            instance.encode("KEY_STEP_USER_CONFIRM", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
