/*
 * Defines a stored sleep record that can also be passed between Android components as a Parcel.
 * Only the seven constructor properties are written to and read from the parcel. The @Ignore
 * fields below are not stored by Room and are not parcelled, so a copy rebuilt by CREATOR has
 * their defaults again.
 */
package com.health.luna.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class SleepEntity(
    var startTime: Long,
    var endTime: Long,
    var isEmptyEvent: Boolean,
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    @ColumnInfo(defaultValue = 0.toString()) var isLiked: Boolean = false,
    @ColumnInfo(defaultValue = 0.toString()) var isShort: Boolean = false,
    @ColumnInfo(defaultValue = 0.toString()) var addStatistics: Int = 0
) : Parcelable {

    @Ignore
    var isFaker: Boolean = false

    @Ignore
    var isLongest: Boolean = false
    @Ignore
    var partIndex: Int = 0

    @Ignore
    var hasNext: Boolean = true
    @Ignore
    var hasPre: Boolean = true
    /**
     * Writes the constructor properties in declaration order, with booleans as 1 or 0;
     * createFromParcel must read them in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(startTime)
        dest.writeLong(endTime)
        dest.writeInt(if (isEmptyEvent) 1 else 0)
        dest.writeLong(id)
        dest.writeInt(if (isLiked) 1 else 0)
        dest.writeInt(if (isShort) 1 else 0)
        dest.writeInt(addStatistics)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds the entity in the same field order as writeToParcel, so any nonzero int becomes
     * true.
     */
    companion object CREATOR : Parcelable.Creator<SleepEntity> {
        override fun createFromParcel(parcel: Parcel): SleepEntity {
            return SleepEntity(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SleepEntity?> {
            return arrayOfNulls(size)
        }
    }
}
