/*
 * Sleep article model that is parsed from JSON and can be passed between Android components as a
 * Parcelable. The parcel constructor must read the ten values in exactly the order and types that
 * writeToParcel writes them, or every later field shifts. The cached bitmap is kept outside that
 * stream.
 */
package com.health.luna.network.entity.resp

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore
import json.JsonFieldName
import java.lang.ref.SoftReference

data class SleepArticles(
    val content: String,
    val id: Int,
    @JsonFieldName("img_url")
    val imgUrl: String?,
    @JsonFieldName("order_num")
    val orderNum: Int,
    val title: String,
    val type: Int,
    @JsonFieldName("update_time")
    val updateTime: Long,
    @JsonFieldName("push_flag")
    var pushFlag: Int=0,
    @JsonFieldName("ai_flag")
    var aiFlag: Int?,

    @JsonFieldName("quote")
    var quote: String
) : Parcelable {
    /**
     * Soft-referenced image cache that Room ignores and Java serialization skips, so the system
     * may clear it when memory runs low and it never travels in a parcel.
     */
    @Ignore
    @Transient
    var imageBmp: SoftReference<Bitmap>? = null

    /**
     * Null strings come back as "", so a null imgUrl is read back as "" and a null aiFlag, written
     * as 0, is read back as 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeInt(id)
        parcel.writeString(imgUrl ?: "")
        parcel.writeInt(orderNum)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeLong(updateTime)
        parcel.writeInt(pushFlag)
        // The reader always expects an int here, so a missing flag is written as 0
        parcel.writeInt(aiFlag ?: 0)
        parcel.writeString(quote)
    }

    companion object CREATOR : Parcelable.Creator<SleepArticles> {
        override fun createFromParcel(parcel: Parcel): SleepArticles {
            return SleepArticles(parcel)
        }

        override fun newArray(size: Int): Array<SleepArticles?> {
            return arrayOfNulls(size)
        }
    }
}
