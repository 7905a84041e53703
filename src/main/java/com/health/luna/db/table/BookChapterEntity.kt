/*
 * One chapter row keyed by chapterId; sort orders chapters within bookId, and updateTime feeds
 * each book's latest time.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BookChapterEntity")
data class BookChapterEntity(
    @PrimaryKey
    var chapterId: Long,
    var chapterTitle: String,
    val chapterPart: String?,
    var aesKey: String,
    var aesIv: String,
    var url: String,
    var sort: Int,
    var payStatus: Int,
    var bookId: Long,
    var isAdWatched: Boolean,
    var createTime: Long,
    var updateTime: Long
)
