/*
 * Stores one prenatal check of a pregnancy as a Room row, with its schedule, reminder, push, sync
 * and deletion state plus display fields such as the title and description maps and an image list,
 * which the declared type converters persist. Parcelable is implemented by hand: writeToParcel
 * writes every constructor field in a fixed order, marking nullable values with a 0/1 presence
 * int, and CREATOR.createFromParcel reads them back in that same order, so both must change
 * together. convDay2RemindTime derives remindTime from prenatalTime, and
 * getPregnancyReminderTimeType measures the day gap back into a small type value. equals and
 * hashCode compare only id, title and week.
 */
package com.health.luna.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.tint.LocaleUtils
import util.DateUtils
import java.util.Calendar
import java.util.UUID
import kotlin.math.abs
import kotlin.math.min

/**
 * The default localId keeps the upper 64 bits of a random UUID and masks off the sign bit, so each
 * new instance gets a non-negative key unless one is passed in.
 */
@Entity(tableName = "PrenatalCheckEntity")
@TypeConverters(HasMapConverters::class, ListConverters::class)
data class PrenatalCheckEntity(
    @PrimaryKey
    var localId: Long = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE,
    var pregnancyId: Long? = null,//孕周本地ID
    var prenatalTime: Long? = null,//产检时间戳
    var prenatalDate: String? = null,//产检日期
    var isComplete: Boolean = false,//是否已经完成产检
    var alreadyPushed: Int = 0,
    @ColumnInfo(defaultValue = "0")
    var alreadyCompletePushed: Int = 0,
    var addTime: Long? = null,//该条记录添加的时间戳
    var delStatus: Int = 1,// 数据删除状态，0为删除，1为未删除
    var syncStatus: Int = 1,//数据同步状态，0为同步完成，1为未同步
    var sid: Long = 0L,//服务器端用于接收产检信息的主键ID

    var remark: String? = null,
    var remindTime: Long = 0L,//提醒时间戳
    var remindSwitch: Boolean = true,
    var country: String = LocaleUtils.getCountryCode(),
    var fromServer:Boolean = false,//记录是否为在个人中心请求的服务器数据

    val id: Long = -1,
    val title: HashMap<String, String>? = null,
    var week: Int = 1,
    var count: Int = 0,
    var dateStr: String? = null,
    var status: Int? = null,
    var name:String? = null,
    var showName:String? = null,
    val description: HashMap<String, String>? = null,
    var desc: String? = null,
    var imgList: MutableList<String>? = null,
) : Parcelable{

    companion object {

        /**
         * These four status codes run from 0 to 3.
         */
        const val STATUS_EXPIRED = 0
        const val STATUS_NEXT = 1
        const val STATUS_COMPLETE = 2
        const val STATUS_UNDO = 3

        /**
         * getPregnancyReminderTimeType returns REMINDER_TYPE_SINGLE when the reminder is off, but
         * otherwise it can return any value from 0 to 3, not only these two.
         */
        const val REMINDER_TYPE_SINGLE = 0
        const val REMINDER_TYPE_ALL = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<PrenatalCheckEntity> {
            override fun createFromParcel(parcel: Parcel): PrenatalCheckEntity {
                val localId = parcel.readLong()
                // A nullable Long is read as a presence int, followed by the value only when that
                // int is non-zero, mirroring writeToParcel.
                val pregnancyId = if (parcel.readInt() == 0) null else parcel.readLong()
                val prenatalTime = if (parcel.readInt() == 0) null else parcel.readLong()
                val prenatalDate = parcel.readString()
                val isComplete = parcel.readInt() != 0
                val alreadyPushed = parcel.readInt()
                val alreadyCompletePushed = parcel.readInt()
                val addTime = if (parcel.readInt() == 0) null else parcel.readLong()
                val delStatus = parcel.readInt()
                val syncStatus = parcel.readInt()
                val sid = parcel.readLong()

                val remark = parcel.readString()
                val remindTime = parcel.readLong()
                val remindSwitch = parcel.readInt() != 0
                val country = parcel.readString()
                val fromServer = parcel.readInt() != 0

                val id = parcel.readLong()
                // A map is read as a presence flag, then its size, then key/value string pairs;
                // the size is read once when the range is built, not on every pass of the loop.
                val title = if (parcel.readInt() == 0) null else HashMap<String, String>().apply {
                    for (i in 0 until parcel.readInt()) {
                        put(parcel.readString(), parcel.readString())
                    }
                }
                val week = parcel.readInt()
                val count = parcel.readInt()
                val dateStr = parcel.readString()
                // The status presence flag is followed by an int, not a long, to match how
                // writeToParcel writes it.
                val status = if (parcel.readInt() == 0) null else parcel.readInt()
                val name = parcel.readString()
                val showName = parcel.readString()
                val description = if (parcel.readInt() == 0) null else HashMap<String, String>().apply {
                    for (i in 0 until parcel.readInt()) {
                        put(parcel.readString(), parcel.readString())
                    }
                }
                val desc = parcel.readString()
                // writeStringList writes a null list as -1, and createStringArrayList turns that
                // back into null.
                val imgList = parcel.createStringArrayList()
                // Arguments are positional and must follow the constructor's declaration order,
                // which matches the read order above.
                return PrenatalCheckEntity(
                    localId, pregnancyId, prenatalTime, prenatalDate, isComplete, alreadyPushed,
                    alreadyCompletePushed, addTime, delStatus, syncStatus, sid, remark, remindTime,
                    remindSwitch, country, fromServer, id, title, week, count, dateStr, status, name,
                    showName, description, desc, imgList
                )
            }

            override fun newArray(size: Int): Array<PrenatalCheckEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Ignore
    var scrollCurrent = false

    /**
     * Does nothing when country is 0. Otherwise it keeps the time of day from time, or from the
     * current remindTime, and moves it to the day that is 3 - country days before prenatalTime;
     * for example, with country 1, prenatalTime on the 10th and time at 08:30, remindTime becomes
     * the 8th at 08:30. A null prenatalTime is treated as 0 millis.
     */
    fun convDay2RemindTime(country: Int, time : Long? = null) {
        if (country==0) return
        val rtCalendar = Calendar.getInstance().apply {
            timeInMillis = time ?: remindTime
        }
        val hour = rtCalendar.get(Calendar.HOUR_OF_DAY)
        val minute = rtCalendar.get(Calendar.MINUTE)
        val second = rtCalendar.get(Calendar.SECOND)
        val mills = rtCalendar.get(Calendar.MILLISECOND)
        val prenatalTimeCal = Calendar.getInstance().apply {
            timeInMillis = prenatalTime ?: 0L
        }
        // Calendar is lenient by default, so a day-of-year below 1 rolls back into the previous
        // year.
        prenatalTimeCal.set(Calendar.DAY_OF_YEAR, prenatalTimeCal.get(Calendar.DAY_OF_YEAR) - (3 - country))
        prenatalTimeCal.set(Calendar.HOUR_OF_DAY, hour)
        prenatalTimeCal.set(Calendar.MINUTE, minute)
        prenatalTimeCal.set(Calendar.SECOND, second)
        prenatalTimeCal.set(Calendar.MILLISECOND, mills)
        remindTime = prenatalTimeCal.timeInMillis
    }

    /**
     * Returns 0 when the reminder is off. Otherwise it computes min(abs(3 - days), 3) from the day
     * count that DateUtils.daysBetween gives for the two dates: 2 days gives 1, 3 gives 0, 0 gives
     * 3, and 7 gives abs(-4) capped to 3. A null prenatalDate is passed as an empty string.
     */
    fun getPregnancyReminderTimeType():Int {
        if (!remindSwitch) return REMINDER_TYPE_SINGLE
        val remindTimeDatStr = DateUtils.formatMillis(remindTime, "yyyy-MM-dd")
        val prenatalDay = prenatalDate?:""
        return min(abs(3 - DateUtils.daysBetween(remindTimeDatStr, prenatalDay).toInt()),3)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only id, title and week decide equality, so two rows with different localId, times or status
     * compare equal when those three fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PrenatalCheckEntity

        if (id != other.id) return false
        if (title != other.title) return false
        if (week != other.week) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal objects always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + week
        return result
    }

    /**
     * Lists every constructor field but leaves out scrollCurrent.
     */
    override fun toString(): String {
        return "PrenatalCheckEntity(localId=$localId, pregnancyId=$pregnancyId, prenatalTime=$prenatalTime, " +
                "prenatalDate=$prenatalDate, isComplete=$isComplete, alreadyPushed=$alreadyPushed, " +
                "alreadyCompletePushed=$alreadyCompletePushed, addTime=$addTime, delStatus=$delStatus, " +
                "syncStatus=$syncStatus, sid=$sid, remark=$remark, remindTime=$remindTime, " +
                "remindSwitch=$remindSwitch, country=$country, fromServer=$fromServer, id=$id, " +
                "title=$title, week=$week, count=$count, dateStr=$dateStr, status=$status," +
                " name=$name, showName=$showName, " +
                "description=$description, desc=$desc, imgList=$imgList)"
    }

    /**
     * The write order and encoding here are the contract that createFromParcel reads, field by
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(localId)
        if (pregnancyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check.
            parcel.writeLong(pregnancyId!!)
        }
        if (prenatalTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(prenatalTime!!)
        }
        parcel.writeString(prenatalDate)
        parcel.writeInt(if (isComplete) 1 else 0)
        parcel.writeInt(alreadyPushed)
        parcel.writeInt(alreadyCompletePushed)
        if (addTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(addTime!!)
        }
        parcel.writeInt(delStatus)
        parcel.writeInt(syncStatus)
        parcel.writeLong(sid)

        parcel.writeString(remark)
        parcel.writeLong(remindTime)
        parcel.writeInt(if (remindSwitch) 1 else 0)
        parcel.writeString(country)
        parcel.writeInt(if (fromServer) 1 else 0)

        parcel.writeLong(id)
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The entry count is written before the pairs so the reader knows how many pairs to
            // read.
            parcel.writeInt(title.size)
            title.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
        parcel.writeInt(week)
        parcel.writeInt(count)
        parcel.writeString(dateStr)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        parcel.writeString(name)
        parcel.writeString(showName)
        if (description == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(description.size)
            description.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
        parcel.writeString(desc)
        // A null imgList is written as a -1 length, which the reader maps back to null.
        parcel.writeStringList(imgList)
    }
}
