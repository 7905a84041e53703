/*
 * Holds one meditation item read from JSON and decides whether the current user may open it.
 * lock() weighs the VIP state, payStatus and an unlock time stored per item in MMKV.
 * saveUnlockTime writes the current time under a key built from id, and lastUnlockTime reads it
 * back, so an unlock lasts until the calendar day changes. isShowNew compares the upload time with
 * a number of days from remote config.
 */
package com.health.luna.network.entity.resp

import app.adconfig.RemoteConfigHelper
import android.graphics.Bitmap
import com.health.luna.model.LockType
import com.health.luna.network.UserControl
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import json.JsonFieldName
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore

class MeditationEntity(
    @JsonFieldName("id")
    val id: Int,
    @JsonFieldName("icon_url")
    var iconUrl: String,
    @JsonFieldName("name")
    val name: String,
    @JsonFieldName("type")
    val type: Int,
    @JsonFieldName("introduction")
    val introduction: String,
    @JsonFieldName("pay_status")
    val payStatus: Int,
    @JsonFieldName("upload_time")
    val uploadTime: Long
) {
    /**
     * A weak reference lets the bitmap be garbage collected, so callers must handle both a null
     * reference and a cleared one.
     */
    var coverBmp: WeakReference<Bitmap?>? = null

    val isShowNew: Boolean
        get() {
            val currentMills = TimeUtils.currentTimeMillis()
            // uploadTime is in seconds and is scaled to milliseconds. With a config of 7 the
            // window is 604,800,000 ms, so an item uploaded three days ago counts as new.
            val newMills = uploadTime * 1000
            val controlDay = RemoteConfigHelper.getIntConfig("upload_duration_new")
            val duration = TimeUnit.DAYS.toMillis(controlDay.toLong())
            return currentMills - newMills < duration
        }

    fun lock(): LockType {
        // VIP users and free items (payStatus 0) always get SKIP.
        return if (!UserControl.isVip() && payStatus != 0) {
            if (payStatus == 2 || payStatus == 1) {
                // 已解锁
                if (DateUtils.isSameDay(lastUnlockTime(), TimeUtils.currentTimeMillis())) {
                    return LockType.SKIP
                }
            }
            // Only payStatus 2 asks for an ad. Any other non-zero status falls through to VIP.
            if (payStatus == 2) {
                LockType.AD
            } else {
                LockType.VIP
            }
        } else {
            LockType.SKIP
        }
    }

    fun lastUnlockTime(): Long {
        val key = "MeditationEntity_$id"
        return try {
            val kv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            // MMKV returns 0 for a missing key, and 0 is not today, so an item that was never
            // unlocked stays locked.
            kv.decodeLong(key)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            0
        }
    }

    fun saveUnlockTime() {
        val key = "MeditationEntity_$id"
        val time = TimeUtils.currentTimeMillis()
        try {
            val kv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            kv.encode(key, time)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
