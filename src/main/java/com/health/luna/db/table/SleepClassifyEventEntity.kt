/*
 * Stores one sleep classification sample from Google Play services location under a parent
 * SleepEntity row, and computes sleep statistics from a list of such samples. from() copies a
 * SleepClassifyEvent into an unsaved row. The analysis functions sort the samples by timestamp and
 * count a sample with confidence 33 or more as sleep, adding the gap since the previous sample, or
 * since startTime for the first. getSleepEfficiency turns that total into a percentage of the
 * window, getActualSleepTime splits it into hours and minutes, and getSleepInTime measures the
 * time before the first qualifying sample. Parcel support writes and reads the six fields in one
 * fixed order.
 */
package com.health.luna.db.table

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.android.gms.location.SleepClassifyEvent

/**
 * Deleting a SleepEntity row also deletes its samples, and the sleepId index keeps those
 * foreign-key lookups from scanning the whole table.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = SleepEntity::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("sleepId"),
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("sleepId")]
)
/**
 * id defaults to 0, so Room assigns the key on insert; sleepId links the row to SleepEntity.id.
 */
data class SleepClassifyEventEntity(
    val sleepId: Long,
    var confidence: Int,
    var light: Int,
    var timestamp: Long,
    var motion: Int,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0
) : Parcelable {

    // The write order here must match the read order in Creator.createFromParcel; swapping any two
    // writes would load values into the wrong fields.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(sleepId)
        parcel.writeInt(confidence)
        parcel.writeInt(light)
        parcel.writeLong(timestamp)
        parcel.writeInt(motion)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SleepClassifyEventEntity> = Creator()

        /**
         * Builds an unsaved row with id 0 for the given parent, copying timestamp, confidence,
         * motion and light from the event.
         */
        fun from(sleepId: Long, sleepClassifyEvent: SleepClassifyEvent): SleepClassifyEventEntity {
            return SleepClassifyEventEntity(
                sleepId = sleepId,
                timestamp = sleepClassifyEvent.timestampMillis,
                confidence = sleepClassifyEvent.confidence,
                motion = sleepClassifyEvent.motion,
                light = sleepClassifyEvent.light
            )
        }

        /**---------------------------基于SleepClassifyEventEntity对睡眠的分析计算-----------------------**/
        /**
         * 计算睡眠效率
         */
        fun getSleepEfficiency(
            eventList: List<SleepClassifyEventEntity>,
            startTime: Long,
            endTime: Long
        ): Int {
            val sleepEvents = eventList.sortedBy { it.timestamp }//SleepClassifyEvent事件原数据
            // Efficiency is the counted sleep as a percentage of endTime - startTime. For example,
            // startTime 0, endTime 40 min and 20 min counted gives 50. An empty list takes the
            // division branch and returns 0. When endTime equals startTime, the float division
            // gives NaN or infinity, which toInt turns into 0 or Int.MAX_VALUE.
            val totalSleepDuration = endTime - startTime
            val actualSleepDuration = getActualSleepDuration(eventList, startTime)
            val sleepEfficiency = if (sleepEvents.size == 1) {
                //若只有1条数据，睡眠效率为0或者100，根据这条数据的置信度
                if (sleepEvents.first().confidence >= 33)
                    100
                else
                    0
            } else {
                (actualSleepDuration.toFloat() / totalSleepDuration * 100).toInt()
            }
            return sleepEfficiency
        }

        /**
         * Adds up the gap from the previous sample to each sample whose confidence is at least 33,
         * with the first gap starting at startTime. For example, startTime 0 with samples at 10
         * min (conf 50), 20 min (conf 10) and 30 min (conf 80) gives 10 + 0 + 10 = 20 min. A
         * sample earlier than startTime adds a negative gap.
         */
        fun getActualSleepDuration(
            eventList: List<SleepClassifyEventEntity>,
            startTime: Long
        ): Long {
            val sleepEvents = eventList.sortedBy { it.timestamp }
            var lastTimestamp = startTime
            val totalActualSleepDuration = sleepEvents.fold(0L) { sum, event ->
                val element = if (event.confidence >= 33) {
                    //根据每条睡眠事件所持续的时间，计算睡眠的总时长
                    sum + (event.timestamp - lastTimestamp)
                } else {
                    sum
                }
                // This is updated even for low-confidence samples, so the next gap always starts
                // at the sample just before it.
                lastTimestamp = event.timestamp
                element
            }
            return totalActualSleepDuration
        }

        /**
         * Repeats the fold in getActualSleepDuration, then splits the total into parts.
         */
        fun getActualSleepTime(
            eventList: List<SleepClassifyEventEntity>,
            startTime: Long
        ): Triple<Int, Int, Int> {
            val sleepEvents = eventList.sortedBy { it.timestamp }
            var lastTimestamp = startTime
            val totalActualSleepDuration = sleepEvents.fold(0L) { sum, event ->
                val element = if (event.confidence >= 33) {
                    sum + (event.timestamp - lastTimestamp)
                } else {
                    sum
                }
                lastTimestamp = event.timestamp
                element
            }
            // For example, 5,430,000 ms gives hour 1 and minute 30 (the 1,830,000 ms remainder
            // divided by 60,000); the third value is 5430, the whole duration in seconds rather
            // than a seconds remainder.
            val hour = (totalActualSleepDuration / (60 * 60 * 1000)).toInt()
            val minute = (totalActualSleepDuration % (60 * 60 * 1000) / (60 * 1000)).toInt()
            //总秒数
            val second = totalActualSleepDuration / 1000
            return Triple(hour, minute, second.toInt())
        }

        /**
         * 计算从用户开始躺下睡觉绘本书到入睡的时间（即在床上耗多少时长才睡着）
         */
        //获取入睡时间
        fun getSleepInTime(eventList: List<SleepClassifyEventEntity>, startTime: Long): Long {
            // Finds the first sample with confidence at least 33 and measures from startTime to
            // the sample just before it, or to that sample itself when it is first. For example,
            // startTime 0 with samples at 5 min (conf 10), 12 min (conf 20) and 18 min (conf 60)
            // gives 12 min.
            val sleepEvents = eventList.sortedBy { it.timestamp }
            val index =
                sleepEvents.indexOfFirst { sleepEvent -> sleepEvent.confidence >= 33 }
            // When no sample qualifies, including for an empty list, the result is one minute.
            if (index == -1) {
                return 60 * 1000L
            }
            var minutes: Long = if (index == 0) {
                sleepEvents[index].timestamp
            } else {
                sleepEvents[index - 1].timestamp
            }
            minutes -= startTime
            // Results under one minute are raised to 60,000 ms, including negative ones when the
            // chosen sample comes before startTime.
            return if (minutes < 60 * 1000) 60 * 1000 else minutes
        }

        /**
         * Splits a millisecond count into whole hours and the remaining minutes; for example,
         * 5,400,000 gives (1, 30).
         */
        fun getSleepInTimeHM(time: Int): Pair<Int, Int> {
            val hour = time / (60 * 60 * 1000)
            val minute = time % (60 * 60 * 1000) / (60 * 1000)
            return Pair(hour, minute)
        }
    }

    // Reads the fields in the order writeToParcel writes them (sleepId, confidence, light,
    // timestamp, motion, id) and passes them to the constructor by position.
    class Creator : Parcelable.Creator<SleepClassifyEventEntity> {
        override fun createFromParcel(parcel: Parcel): SleepClassifyEventEntity {
            return SleepClassifyEventEntity(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<SleepClassifyEventEntity?> {
            return arrayOfNulls(size)
        }
    }
}
