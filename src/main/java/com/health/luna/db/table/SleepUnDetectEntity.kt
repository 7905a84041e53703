/*
 * Room table of time spans within a sleep session, each flagged as undetected or not.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a SleepEntity cascades to its spans, and the sleepId index serves that lookup and
 * per-session queries.
 */
@Entity(
    indices = [Index("sleepId")], //加索引
    foreignKeys = [ForeignKey(
        entity = SleepEntity::class,
        parentColumns = ["id"],
        childColumns = ["sleepId"],
        onDelete = ForeignKey.CASCADE
    )]
)
//统计无效时间
data class SleepUnDetectEntity(
    val sleepId: Long,
    //开始时间
    var startTime: Long,
    //结束时间
    var endTime: Long = 0L,
    //是否无效时段
    var isUnDetect: Boolean = false,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0

)
