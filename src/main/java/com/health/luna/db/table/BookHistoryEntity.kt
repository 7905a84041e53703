/*
 * Room table with one row per book, keyed by bookId, holding book metadata, the reading position
 * (chapterPos, pagePos), the shelf flag and the isDelete flag, with tagInfoList stored through
 * Converters. fullCover prefers a non-empty thumbnail, then bookCover, then the empty string, and
 * passes the pick to BookRepository's resolveUrl: a thumbnail of "" with a null bookCover resolves
 * "".
 */
package com.health.luna.db.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.health.luna.business.book.BookRepository

/**
 * The table name is given here, so the queries in BookRecordDao keep working if the class is
 * renamed.
 */
@Entity(tableName = "BookHistoryEntity")
@TypeConverters(Converters::class)
data class BookHistoryEntity(
    @PrimaryKey
    var bookId: Long,                 // 书籍 ID
    var bookName: String,             // 书籍名称
    var bookDesc: String?,            // 书籍描述
    var bookCover: String?,           // 书籍封面
    var bookCoverThumb: String?,      // 书籍封面缩略图

    var authorName: String?,          // 作者名称
    var serialStatus: Int,            // 连载状态
    val score: Float,
    var categoryId: Long,             // 分类 ID
    @ColumnInfo(defaultValue = "")
    var categoryName: String?,        // 分类名称

    var tagInfoList: List<String>?, // 标签信息

    var chapterCount: Int,           // 章节数量
    var viewBookNum: Int,             // 浏览次数

    var createTime: Long,             // 创建时间
    var updateTime: Long,             // 更新时间

    var chapterPos: Int = 0,
    var pagePos: Int = 0,

    var isOnShelf: Boolean,
    var isDelete: Boolean// 是否删除
){
    // 优先用缩略图
    val fullCover: String
        get() = with(BookRepository) {
            (bookCoverThumb.takeIf { !it.isNullOrEmpty() } ?: bookCover ?: "").resolveUrl()
        }
}
