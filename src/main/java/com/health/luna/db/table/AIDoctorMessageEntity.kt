/*
 * Holds one chat message as a Room entity that can also travel between Android components as a
 * Parcelable. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them. Each nullable number is preceded by a 0/1 presence flag, so adding a field means changing
 * both sides together.
 */
package com.health.luna.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity
@TypeConverters(MessageConverter::class)
data class AIDoctorMessageEntity(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    var content: MessageContent? = null,// 消息内容
    val conversationId: Int,
    val direct: Int = 0,
    var status: Int,
    var timestamp: Long? = null
) : Parcelable {
    /**
     * When id is null the writer emits only 0, so the reader reads 0 and skips the second readInt;
     * when id is 7 it reads 1 and then 7.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readParcelable(AIDoctorMessageEntity::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    ) {
    }

    /**
     * Falls back to -1 when there is no content to ask.
     */
    val messageType: Int
        get() {
            return content?.msgType ?: -1
        }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are written as a 0/1 presence flag followed by the value
        val messageId = id
        if (messageId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(messageId)
        }
        parcel.writeParcelable(content, flags)
        parcel.writeInt(conversationId)
        parcel.writeInt(direct)
        parcel.writeInt(status)
        val messageTimestamp = timestamp
        if (messageTimestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(messageTimestamp)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild entities from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<AIDoctorMessageEntity> {
        override fun createFromParcel(parcel: Parcel): AIDoctorMessageEntity {
            return AIDoctorMessageEntity(parcel)
        }

        override fun newArray(size: Int): Array<AIDoctorMessageEntity?> {
            return arrayOfNulls(size)
        }
    }
}
