/*
 * One saved article, keyed by id; time orders and ages it.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ArticleCollectEntity")
data class ArticleCollectEntity(
    @PrimaryKey
    val id: Long,
    val time: Long
)
