/*
 * Models one mixed white-noise entry and decides whether the current user must unlock it. The
 * display name joins the localized names of its component sounds. The lock check weighs VIP
 * membership, the pay status and a per-id unlock timestamp. saveUnlockTime writes that timestamp
 * and lastUnlockTime reads it under the same key, and an unlock counts only while it falls on the
 * current day.
 */
package com.health.luna.network.entity.resp

import app.locale.LocaleUtils
import app.time.TimeUtils
import com.health.luna.model.LockType
import com.health.luna.network.UserControl
import com.tencent.mmkv.MMKV
import json.JsonFieldName
import util.DateUtils
import util.MmkvStore

data class NoiseMixed(
    val id: Int,
    @JsonFieldName("icon_url")
    val iconUrl: String,
    @JsonFieldName("bg_url")
    val bgUrl: String,
    val name: String?,
    val type: Int,
    val title: String,
    @JsonFieldName("pay_status")
    val payStatus: Int,
    val list: List<NoiseData>
) {
    companion object {
        const val PAY_STATUS_FREE = 0
        const val PAY_STATUS_VIP = 1
        const val PAY_STATUS_LOCK = 2
    }

    //获取混合白噪音名称
    val nameWithLanguage: String
        get() {
            val sb = StringBuilder()
            // Each component uses its name for the service language when it has a map, else its
            // plain name; null names are skipped.
            list.forEach {
                if (it.nameMap.isNullOrEmpty()) {
                    it.name?.let { n -> sb.append(n).append(",") }
                } else {
                    (it.nameMap[LocaleUtils.getServiceLanguage()] ?: it.name)?.let { n -> sb.append(n).append(",") }
                }
            }
            if (sb.isNotEmpty()) {
                // Strips the trailing separator, e.g. "Rain,Wind," becomes "Rain,Wind".
                if (sb.lastIndexOf(",") == sb.length - 1) {
                    sb.deleteCharAt(sb.length - 1)
                }
                return sb.toString()
            }
            // With no component names, the mix's own name is used, or an empty string if that is
            // null.
            return name ?: ""
        }

    fun lastUnlockTime(): Long {
        val key = "key_noise_mixes_ad_show_time_$id"
        // Defaults to 0 when no unlock time was saved for this id.
        return MmkvStore.getLong(0L, key, false)
    }

    fun lock(): LockType = when {
        UserControl.isVip() -> {
            LockType.SKIP
        }
        payStatus == PAY_STATUS_FREE -> {
            LockType.SKIP
        }
        payStatus == PAY_STATUS_LOCK || payStatus == PAY_STATUS_VIP -> {
            // Paid mixes unlocked earlier today open directly; otherwise LOCK asks for an ad and
            // VIP asks for membership.
            if (DateUtils.isSameDay(lastUnlockTime(), TimeUtils.currentTimeMillis())) {
                LockType.SKIP
            } else {
                if (payStatus == PAY_STATUS_LOCK) LockType.AD else LockType.VIP
            }
        }
        else -> {
            // Any unrecognized pay status requires VIP.
            LockType.VIP
        }
    }

    fun saveUnlockTime() {
        val key = "key_noise_mixes_ad_show_time_$id"
        val value = TimeUtils.currentTimeMillis()
        try {
            val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            mmkv.encode(key, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
