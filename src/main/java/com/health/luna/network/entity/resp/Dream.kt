/*
 * Holds one dream entry parsed from JSON and decides whether it is locked. saveUnlockTime stores
 * the current time in MMKV under a per-id key, lastUnlockTime reads it back, and lock() treats an
 * unlock as valid only on that same calendar day.
 */
package com.health.luna.network.entity.resp

import android.graphics.Bitmap
import app.adconfig.RemoteConfigHelper
import app.time.TimeUtils
import com.health.luna.model.LockType
import com.health.luna.network.UserControl
import com.tencent.mmkv.MMKV
import util.DateUtils
import util.MmkvStore
import json.JsonFieldName
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

data class Dream(
    @JsonFieldName("id")
    var id: Long,
    @JsonFieldName("img_url")
    var imgUrl: String,
    @JsonFieldName("title")
    var title: String,
    @JsonFieldName("update_time")
    var updateTime: Long,
    @JsonFieldName("pay_status")
    val payStatus: Int,
    val content: String,
    @JsonFieldName("upload_time")
    val uploadTime: Long
) {

    /**
     * uploadTime is in seconds, hence the times 1000; with upload_duration_new at 3, an entry
     * counts as new for three days after upload.
     */
    fun isShowNew(): Boolean {
        val systemTime = TimeUtils.currentTimeMillis()
        return systemTime - uploadTime * 1000 < TimeUnit.DAYS.toMillis(
            RemoteConfigHelper.getIntConfig(
                "upload_duration_new"
            ).toLong()
        )
    }

    /**
     * Declared in the body, so equals, hashCode and copy ignore it; the weak reference lets the
     * bitmap be reclaimed.
     */
    var coverBmp: WeakReference<Bitmap>? = null

    fun lock(): LockType {
        // Example: payStatus 1 with no unlock today falls through to VIP, while payStatus 2 gives
        // AD.
        return if (UserControl.isVip() || payStatus == 0) {
            LockType.SKIP
        } else if ((payStatus == 2 || payStatus == 1) && DateUtils.isSameDay(
                lastUnlockTime(), TimeUtils.currentTimeMillis()
            )
        ) {
            LockType.SKIP
        } else if (payStatus == 2) {
            LockType.AD
        } else {
            LockType.VIP
        }
    }

    fun lastUnlockTime(): Long {
        val key = "Dream_$id"
        return try {
            // A missing key decodes to 0, and an exception also returns 0, so lock() sees no
            // unlock today.
            val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            mmkv.decodeLong(key)
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    fun saveUnlockTime() {
        val key = "Dream_$id"
        val time = TimeUtils.currentTimeMillis()
        try {
            val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            mmkv.encode(key, time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
