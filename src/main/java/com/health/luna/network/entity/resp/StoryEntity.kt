/*
 * Describes a story parsed from JSON and decides whether the current user sees it locked. lock()
 * compares today's date with the unlock time that saveUnlockTime() stores in MMKV under the key
 * StoryEntity_<id>. Once unlocked, a paid story stays open for the rest of that calendar day.
 */
package com.health.luna.network.entity.resp

import app.adconfig.RemoteConfigHelper
import android.graphics.Bitmap
import androidx.room.Ignore
import com.health.luna.model.LockType
import com.health.luna.network.UserControl
import com.tencent.mmkv.MMKV
import json.JsonFieldName
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit

class StoryEntity(
    @JsonFieldName("id") val id: Int,
    @JsonFieldName("img_url") val coverUrl: String,
    @JsonFieldName("name") val name: String,
    @JsonFieldName("author") val author: String,
    @JsonFieldName("introduce") val introduce: String,
    @JsonFieldName("chapter_count") val chapterCount: Int,
    @JsonFieldName("pay_status") val payStatus: Int,
    @JsonFieldName("upload_time") val uploadTime: Long
) {

    @Ignore
    @Transient
    var imageBmp: SoftReference<Bitmap>? = null

    val isShowNew: Boolean
        get() {
            // uploadTime is in seconds, so it is scaled to milliseconds first. For example, with
            // upload_duration_new set to 7, a story uploaded 3 days ago shows as new.
            return TimeUtils.currentTimeMillis() - uploadTime * 1000 < TimeUnit.DAYS.toMillis(RemoteConfigHelper.getIntConfig("upload_duration_new").toLong())
        }

    /**
     * 锁逻辑
     * isLogin 为真 -> 全免
     * 否则免费类型(0)不加锁；付费类型当天解锁过则跳过，否则 2 -> 广告解锁，其余 -> 会员
     */
    fun lock(): LockType {
        // Logged-in users and free stories (payStatus 0) both fall through to SKIP.
        if (!UserControl.isLogin()) {
            if (payStatus != 0) {
                if (payStatus == 2 || payStatus == 1) {
                    // A story never unlocked decodes to 0, which is not today, so the lock stays.
                    if (DateUtils.isSameDay(lastUnlockTime(), TimeUtils.currentTimeMillis()))
                        return LockType.SKIP
                }
                // payStatus 2 needs an ad to unlock; 1 and any other non-zero value need VIP.
                return if (payStatus == 2) LockType.AD else LockType.VIP
            }
        }
        return LockType.SKIP
    }

    fun lastUnlockTime(): Long {
        val key = "StoryEntity_$id"
        return try {
            // Uses the default MMKV instance when no cached store exists, and returns 0L if the
            // read fails.
            val store = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            store.decodeLong(key)
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    fun saveUnlockTime() {
        val key = "StoryEntity_$id"
        val now = TimeUtils.currentTimeMillis()
        try {
            val store = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            store.encode(key, now)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
