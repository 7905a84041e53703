/*
 * Describes one music track from the server, together with its local download state, its new
 * badge, its lock status and its Parcelable transport. The download tag and the save path are
 * built from id, name and url. isUnDownload combines the isDownloaded flag with MusicRepository's
 * set of ids that are still downloading. lock() follows the same rules as MeditationEntity but
 * keeps its unlock time under its own key. The reading constructor must read fields in the order
 * writeToParcel writes them. isDownloaded is not written and always comes back false.
 */
package com.health.luna.network.entity.resp

import app.adconfig.RemoteConfigHelper
import android.os.Parcel
import android.os.Parcelable
import app.breathe.BreatheSoundPaths
import com.health.luna.model.LockType
import com.health.luna.network.UserControl
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.MusicRepository
import com.tencent.mmkv.MMKV
import java.io.File
import java.util.concurrent.TimeUnit
import json.JsonFieldName
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore

data class MusicData(
    @JsonFieldName("category_id")
    val categoryId: Int,
    val desc: String = "",
    val duration: Int,
    @JsonFieldName("icon_url")
    var iconUrl: String,
    val id: Int,
    val name: String,
    @JsonFieldName("pay_status")
    val payStatus: Int, // 0:免费，1:会员，2:广告
    val size: String,
    var url: String,
    @JsonFieldName("upload_time")
    val uploadTime: Long,
    var isDownloaded: Boolean = false
) : Parcelable {

    /**
     * Starts as the instance itself and can be reassigned to any object.
     */
    var item: Any = this

    fun getDownloadTag(): String {
        // Pairs id with the absolute form of url, for example 7_ followed by that URL.
        return "${id}_${ConfigRepository.toAbsoluteUrl(url)}"
    }

    fun getSaveName(): String {
        // A track named Rain with id 7 and a url ending in rain.mp3 gives Rain_7.mp3. A url with
        // no dot gives Rain_7. with an empty extension.
        return "${name}_${id}.${url.substringAfterLast(".", "")}"
    }

    fun getSaveFullPath(): String {
        return BreatheSoundPaths.getFolderPath("music_aids") + File.separator + getSaveName()
    }

    fun isDownloading(): Boolean {
        return MusicRepository.downloadingIds.contains(id)
    }

    fun isShowNew(): Boolean {
        val currentMills = TimeUtils.currentTimeMillis()
        // Same rule as MeditationEntity: seconds are scaled to milliseconds and compared with the
        // configured number of days.
        val newMills = uploadTime * 1000
        val controlDay = RemoteConfigHelper.getIntConfig("upload_duration_new")
        val duration = TimeUnit.DAYS.toMillis(controlDay.toLong())
        return currentMills - newMills < duration
    }

    fun isUnDownload(): Boolean {
        return !isDownloaded && !isDownloading()
    }

    fun lock(): LockType {
        return if (!UserControl.isVip() && payStatus != 0) {
            if (payStatus == 2 || payStatus == 1) {
                // 已解锁
                if (DateUtils.isSameDay(lastUnlockTime(), TimeUtils.currentTimeMillis())) {
                    return LockType.SKIP
                }
            }
            // After the same-day check fails, payStatus 2 needs an ad and status 1 needs VIP.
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
        // The MusicData_ prefix keeps this unlock state apart from a meditation item that has the
        // same id.
        val key = "MusicData_$id"
        return try {
            val kv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            kv.decodeLong(key)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun saveUnlockTime() {
        val key = "MusicData_$id"
        val time = TimeUtils.currentTimeMillis()
        try {
            val kv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            kv.encode(key, time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the ten fields in the exact order writeToParcel writes them. isDownloaded is always
     * set to false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        false
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(desc)
        parcel.writeInt(duration)
        parcel.writeString(iconUrl)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(payStatus)
        parcel.writeString(size)
        parcel.writeString(url)
        parcel.writeLong(uploadTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<MusicData> {
        override fun createFromParcel(parcel: Parcel): MusicData {
            return MusicData(parcel)
        }

        override fun newArray(size: Int): Array<MusicData?> {
            return arrayOfNulls(size)
        }
    }
}
