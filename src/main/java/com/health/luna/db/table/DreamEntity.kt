/*
 * Stores one dream's detail text under a caller-supplied dreamId.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DreamEntity")
data class DreamEntity(
    @PrimaryKey
    val dreamId: Long = 0,
    val dreamDetail: String,
    val updateTime: Long,
)
