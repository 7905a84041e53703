/*
 * Stores one timed span tied to a sleep record through sleepId, with an id generated when left at
 * 0.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class SleepSeeMobileEntity(
    var sleepId: Long = 0,
    var startTime: Long,
    var endTime: Long,
    @PrimaryKey(autoGenerate = true) var id: Long = 0L
)
