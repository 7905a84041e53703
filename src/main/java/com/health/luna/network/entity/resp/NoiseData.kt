/*
 * Holds one server-side noise track and decides whether it is locked. lock() checks the
 * subscription first, then payStatus, then whether lastUnlockTime() falls on today. Because of
 * that order, saveUnlockTime() must run after an ad unlock for the track to stay open for the rest
 * of that day. The Parcelable CREATOR reads fields in exactly the order writeToParcel writes them.
 */
package com.health.luna.network.entity.resp

import android.os.Parcel
import android.os.Parcelable
import com.health.luna.model.LockType
import com.health.luna.network.UserControl
import com.health.luna.player.multiple.MultiplePlayersManager
import com.tencent.mmkv.MMKV
import app.time.TimeUtils
import java.util.HashMap
import json.JsonFieldName
import util.DateUtils
import util.MmkvStore

data class NoiseData(
    @JsonFieldName("category_id")
    val categoryId: Int,
    val desc: String,
    val duration: Int,
    @JsonFieldName("icon_url")
    val iconUrl: String?,
    @JsonFieldName("icon_url2")
    val iconUrl2: String?,
    val id: Int,
    val name: String? = null,
    @JsonFieldName("pay_status")
    val payStatus: Int,
    val size: String,
    val url: String,
    var isSelect: Boolean = false,
    @JsonFieldName("name_map")
    val nameMap: HashMap<String, String>?,
) : Parcelable {
  companion object {
    const val PAY_STATUS_FREE = 0  // 免费
    const val PAY_STATUS_VIP = 1   // Vip
    const val PAY_STATUS_LOCK = 2  // 广告解锁

    @JvmField
    val CREATOR: Parcelable.Creator<NoiseData> = object : Parcelable.Creator<NoiseData> {
      override fun newArray(size: Int): Array<NoiseData?> {
        return arrayOfNulls(size)
      }

      // Reads must mirror writeToParcel field for field, so a change to one needs the same change
      // to the other.
      override fun createFromParcel(input: Parcel): NoiseData {
        return NoiseData(
            input.readInt(),
            input.readString()!!,
            input.readInt(),
            input.readString(),
            input.readString(),
            input.readInt(),
            input.readString(),
            input.readInt(),
            input.readString()!!,
            input.readString()!!,
            input.readInt() != 0,
            if (input.readInt() == 0) null else input.readInt().let { count ->
              HashMap<String, String>(count).apply {
                for (i in 0 until count) {
                  put(input.readString()!!, input.readString()!!)
                }
              }
            }
        )
      }
    }
  }

  /**
   * 获取上一次点击广告解锁的时间
   */
  fun lastUnlockTime(): Long {
    return MmkvStore.getLong(0L, "key_noise_all_ad_show_time_${id}", false)
  }

  /**
   * 保存上一次广告解锁的时间
   */
  fun saveUnlockTime() {
    // Same per-id key that lastUnlockTime() reads; for example, id 7 gives
    // key_noise_all_ad_show_time_7.
    val key = "key_noise_all_ad_show_time_${id}"
    val time = TimeUtils.currentTimeMillis()
    try {
      // A failed write is only printed, so the old time stays and lock() keeps the track locked.
      val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
      mmkv.encode(key, time)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * 是否下载中
   */
  fun isDownloading(): Boolean {
    // True while this id, as a string, is among the player manager's downloading keys.
    return MultiplePlayersManager.downloadingKeys.contains(id.toString())
  }

  /**
   * 是否显示new
   */
  fun isShowNew(): Boolean {
    return false;
  }

  /**
   * 返回解锁的类型
   */
  fun lock(): LockType {
    if (UserControl.isVip()) { // 先检查订阅
      return LockType.SKIP
    }
    when (payStatus) {
      // 免费，不锁
      PAY_STATUS_FREE -> {
        return LockType.SKIP
      }

      PAY_STATUS_LOCK, PAY_STATUS_VIP -> {
        // 是否一天内已解锁
        if (DateUtils.isSameDay(lastUnlockTime(), TimeUtils.currentTimeMillis())) {
          return LockType.SKIP
        }
        // Reached only if not unlocked today; for example, status 2 last unlocked yesterday gives
        // AD.
        return if (payStatus == PAY_STATUS_LOCK) LockType.AD else LockType.VIP
      }
    }
    // Reached only for a payStatus outside the three constants, which counts as VIP-locked.
    return LockType.VIP
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(categoryId)
    out.writeString(desc)
    out.writeInt(duration)
    out.writeString(iconUrl)
    out.writeString(iconUrl2)
    out.writeInt(id)
    out.writeString(name)
    out.writeInt(payStatus)
    out.writeString(size)
    out.writeString(url)
    out.writeInt(if (isSelect) 1 else 0)
    // Copied to a local so the null check smart-casts; writes a presence flag, then size and
    // pairs.
    val nameMap = this.nameMap
    if (nameMap == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(nameMap.size)
      for ((key, value) in nameMap.entries) {
        out.writeString(key)
        out.writeString(value)
      }
    }
  }
}
