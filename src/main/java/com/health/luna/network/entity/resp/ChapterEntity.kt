/*
 * A chapter parsed from JSON, whose lock() chooses SKIP, AD or VIP from VIP status, payStatus and
 * a per-day unlock stamp. The stamp lives in MMKV under "ChapterEntity_{storyId}_{idx}", so
 * storyId must be set before lock(), lastUnlockTime() or saveUnlockTime() are called.
 * saveUnlockTime() writes the current time, and lock() treats any stamp from today as unlocked.
 */
package com.health.luna.network.entity.resp

import com.health.luna.model.LockType
import com.health.luna.network.UserControl
import com.tencent.mmkv.MMKV
import json.JsonFieldName
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore

class ChapterEntity(
    @JsonFieldName("idx")
    val idx: Int,
    @JsonFieldName("sound_url")
    val soundUrl: String,
    @JsonFieldName("title")
    val title: String,
    @JsonFieldName("duration")
    val duration: Long,
    // 1:可以试听, 2:可以广告解锁
    @JsonFieldName("pay_status")
    val payStatus: Int,
) {

    // 这个是本地赋值的
    var storyId: Int = 0

    fun lock(): LockType {
        if (UserControl.isVip() || payStatus == 0) {
            return LockType.SKIP;
        }
        //    1-> 当前可以试听, 或者当天已经试听过
        //    2-> 当前可以广告解锁, 或者当天已经解锁过
        if (payStatus == 2 || payStatus == 1) {
            // A stamp from earlier today gives SKIP, while a stamp from yesterday or a missing one
            // (read as 0) falls through.
            if (DateUtils.isSameDay(lastUnlockTime(), TimeUtils.currentTimeMillis())) {
                return LockType.SKIP
            }
        }

        // A payStatus of 2 gives AD, and any other value left here, such as 1, gives VIP.
        return if (payStatus == 2) {
            LockType.AD
        } else {
            LockType.VIP
        }
    }

    fun lastUnlockTime() =
        "ChapterEntity_${storyId}_$idx".run {
            var ts = 0L
            try {
                // Uses cachedMmkv when it is non-null and otherwise the default instance; a
                // missing key reads as 0.
                ts = MmkvStore.cachedMmkv?.decodeLong(this) ?: MMKV.defaultMMKV().decodeLong(this)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            ts
        }

    fun saveUnlockTime() {
        // Must match the key format in lastUnlockTime, or saved unlocks are never found.
        val key = "ChapterEntity_${storyId}_$idx"
        val ts: Long = TimeUtils.currentTimeMillis()
        try {
            MmkvStore.cachedMmkv?.encode(key, ts) ?: MMKV.defaultMMKV().encode(key, ts)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


}
