/*
 * Room table keyed by id that stores one time value per row.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "TopicCollectEntity")
data class TopicCollectEntity(
    @PrimaryKey
    val id: Long,
    val time:Long,
)
