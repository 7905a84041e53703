/*
 * Holds one FAQ entry as a Room entity keyed by i18nId, with its text, order number, update time
 * and a shown flag, and also passes it between Android components as a Parcelable. The parcel
 * constructor reads the six fields in the order writeToParcel writes them, so both must change
 * together. The column default of 0 makes rows stored without a shown value read as false.
 */
package com.health.luna.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import json.JsonFieldName

@Entity
@TypeConverters(HasMapConverters::class, MutableListConverters::class)
data class ZalvoNorFaqEntity(
    @JsonFieldName("id")
    @PrimaryKey
    val i18nId: String,
    val type: Int,
    val content: String,
    @JsonFieldName("order_num")
    val orderNum: Int,
    @JsonFieldName("update_time")
    val updateTime: Long,
    @ColumnInfo(defaultValue = "0")
    val alreadyShow: Boolean = false
):Parcelable {
    /**
     * The non-null assertions hold because writeToParcel writes i18nId and content from non-null
     * properties, and alreadyShow comes back true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt() != 0
    ) {
    }

    // equality ignores type and alreadyShow
    override fun equals(other: Any?): Boolean {
        // Identity returns true at once, and a different runtime class, including null, is never
        // equal.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ZalvoNorFaqEntity

        if (i18nId != other.i18nId) return false
        if (content != other.content) return false
        if (orderNum != other.orderNum) return false
        return updateTime == other.updateTime
    }

    /**
     * Folds the fields in declaration order, multiplying the running value by 31 before each add.
     */
    override fun hashCode(): Int {
        var result = i18nId.hashCode()
        result = 31 * result + type
        result = 31 * result + content.hashCode()
        result = 31 * result + orderNum
        result = 31 * result + updateTime.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(i18nId)
        parcel.writeInt(type)
        parcel.writeString(content)
        parcel.writeInt(orderNum)
        parcel.writeLong(updateTime)
        // The boolean is written as 1 or 0 because the read side tests the int against 0.
        parcel.writeInt(if (alreadyShow) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZalvoNorFaqEntity> {
        override fun createFromParcel(parcel: Parcel): ZalvoNorFaqEntity {
            return ZalvoNorFaqEntity(parcel)
        }

        override fun newArray(size: Int): Array<ZalvoNorFaqEntity?> {
            return arrayOfNulls(size)
        }
    }


}
