/*
 * Room entity for one recommended item that is also passed between Android components as a
 * Parcelable. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them: id flag, optional id, module, cover, description, title, timestamp. getReportId turns the
 * numeric module into a text label.
 */
package com.health.luna.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.time.TimeUtils

/**
 * 精品推荐类
 */
@Entity
data class FunRecommendEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    @FunRecommendModule
    val module: Int,
    var cover: String? = null,
    var description: String? = null,
    var title: String? = null,
    var timestamp: Long = TimeUtils.currentTimeMillis(),
) :
    Parcelable {

    //判断修改title，description是否被修改
    @Ignore
    var changeContent: Boolean = false

    /**
     * changeContent is not written to the parcel, so an entity rebuilt here always starts with it
     * false.
     */
    constructor(parcel: Parcel) : this(
        // a leading flag tells whether an id follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong()
    )

    /**
     * A null id writes only the 0 flag. The reader then skips the id read and passes null, which
     * lets Room auto-generate the key on insert.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(module)
        parcel.writeString(cover)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeLong(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The numbers match the MODULE_ constants. 13 and any value outside 1 to 12 fall through to
     * "Answer"; for example, module 9 gives "Recipe".
     */
    fun getReportId(): String {
        return when (module) {
            1 -> "Steps"
            2 -> "Water"
            3 -> "Temperature"
            4 -> "Weight"
            5 -> "Meditation"
            6 -> "Breath"
            7 -> "Music"
            8 -> "Noise"
            9 -> "Recipe"
            10 -> "LogPeriod"
            11 -> "Record"
            12 -> "AI"
            else -> "Answer"
        }
    }
    companion object CREATOR : Parcelable.Creator<FunRecommendEntity> {
        override fun createFromParcel(parcel: Parcel): FunRecommendEntity {
            return FunRecommendEntity(parcel)
        }

        override fun newArray(size: Int): Array<FunRecommendEntity?> {
            return arrayOfNulls(size)
        }
    }
}
