/*
 * Room row for one sleep sound session; id is generated when left null.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SleepSoundEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var sleepId: Long,
    var startTime: Long,
    var endTime: Long? = null,
)
