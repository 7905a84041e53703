/*
 * Decides whether a paid audio entry must be unlocked and stores when it last was. saveUnlockTime
 * writes the current time under a URL-based key, lastUnlockTime reads it back from the same store,
 * and lock compares that time with today.
 */
package com.health.luna.network.entity.resp

import com.health.luna.model.LockType
import com.health.luna.network.UserControl
import com.health.luna.repository.ConfigRepository
import com.tencent.mmkv.MMKV
import json.JsonFieldName
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore

class MeditationBarEntity(
    @field:JsonFieldName(
      "idx") val idx: Int,
    @field:JsonFieldName(
      "url") val url: String,
    @field:JsonFieldName(
      "name") val name: String,
    @field:JsonFieldName(
      "duration") val duration: Int,
    @field:JsonFieldName(
      "pay_status") val payStatus: Int,
    @field:JsonFieldName(
      "upload_time") val uploadTime: Long) {

  /** 最后一次解锁时间 */
  fun lastUnlockTime(): Long {
    // The key depends only on the absolute URL, so entries sharing a URL share one unlock time.
    val key = "BarEntity_" + ConfigRepository.toAbsoluteUrl(url)
    return try {
      // 未指定存储实例时使用默认的 MMKV
      val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
      // A missing key decodes as 0, which is never today, so entries never unlocked stay locked.
      mmkv.decodeLong(key)
    } catch (e: Exception) {
      e.printStackTrace()
      0
    }
  }

  /** 是否锁定 */
  fun lock(): LockType {
    // Logged-in users and payStatus 0 get SKIP; any payStatus other than 0, 1 or 2 returns VIP
    // without a date check.
    if (!UserControl.isLogin()) {
      if (payStatus != 0) {
        if (payStatus == 2 || payStatus == 1) {
          if (DateUtils.isSameDay(lastUnlockTime(),TimeUtils.currentTimeMillis())) {
            //同一天内已解锁,不需要锁定
            return LockType.SKIP
          }
        }
        return if (payStatus == 2) LockType.AD else LockType.VIP
      }
    }
    return LockType.SKIP
  }

  /** 保存解锁时间 */
  fun saveUnlockTime() {
    val key = "BarEntity_" + ConfigRepository.toAbsoluteUrl(url)
    val now = TimeUtils.currentTimeMillis()
    try {
      val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
      mmkv.encode(key, now)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
