/*
 * Room table of timestamped volume samples, each linked to a sound file and a sleep session.
 */
package com.health.luna.db.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * sleepId has an SQL default of -1 but no Kotlin default, so callers must pass it.
 */
@Entity
data class SleepSoundVolumeEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var soundFileId:Long? = null,
    @ColumnInfo(defaultValue = "-1")
    var sleepId: Long?,
    var volume:Int,
    @ColumnInfo(defaultValue = "0")
    var sleepIndex: Int,
    var time: Long          //时间戳
)
