/*
 * One timed record of a ClockType, and an id of 0 lets Room assign the key.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ClockEntity")
data class ClockEntity(
    var type: ClockType,
    var dealTime: Long,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0
)
