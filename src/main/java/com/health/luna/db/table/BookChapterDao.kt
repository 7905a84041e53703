/*
 * Room access to book chapters: bulk upsert, reading one book in sort order, ad flags, per-book
 * deletion and ordering books by newest chapter.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface BookChapterDao {

    /**
     * A chapter whose chapterId exists is replaced whole, isAdWatched included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun insertBookChapters(bookChapters: List<BookChapterEntity>)

    @Transaction
    @Query("select * from BookChapterEntity WHERE bookId =:bookId ORDER BY sort asc")
    suspend fun queryByBookId(bookId: Long): List<BookChapterEntity>

    @Query("UPDATE BookChapterEntity SET isAdWatched = :isAdWatched WHERE chapterId =:chapterId")
    fun updateAdStatus(chapterId: Long, isAdWatched: Boolean)

    @Query("DELETE FROM BookChapterEntity WHERE bookId IN (:bookIds)")
    suspend fun deleteChaptersByBookIds(bookIds: List<Long>)

    //按每本书章节的最新更新时间升序列出所有书
    @Query("SELECT bookId, MAX(updateTime) as latestUpdateTime FROM BookChapterEntity GROUP BY bookId ORDER BY latestUpdateTime ASC")
    suspend fun getAllBookIdsOrderedByUpdateTime(): List<BookIdWithUpdateTime>
}
