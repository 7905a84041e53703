/*
 * Room access to the BookHistoryEntity table. Rows are added or overwritten by bookId and changed
 * through bulk isDelete and isOnShelf updates, hard deletes, lookups and counts. isDelete marks
 * rows without removing them: queryUnDeleteBooks and getUnDeleteCount skip flagged rows, while
 * queryAll and getCount include them. Listings run newest updateTime first, and
 * queryOldestUnshelvedIds runs oldest first.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface BookRecordDao {
    // 插入或更新书籍
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(bookEntity: BookHistoryEntity): Unit

    // 根据 ID 更新删除状态
    @Query("UPDATE BookHistoryEntity SET isDelete = :idDelete WHERE bookId IN (:bookIds)")
    fun updateDeleteStatus(bookIds: List<Long>, idDelete: Boolean)

    /**
     * These shelf updates and updateDeleteStatus are blocking rather than suspend, so callers must
     * run them off the main thread unless the Room builder allows main-thread queries. An unknown
     * bookId changes nothing.
     */
    @Query("UPDATE BookHistoryEntity SET isOnShelf = :isOnShelf WHERE bookId =:bookId")
    fun updateIsOnShelfStatus(bookId: Long, isOnShelf: Boolean)

    /**
     * The list is bound into IN (...), so an empty list matches no rows.
     */
    @Query("UPDATE BookHistoryEntity SET isOnShelf = :isOnShelf WHERE bookId IN (:bookIds)")
    fun updateIsOnShelfStatus(bookIds: List<Long>, isOnShelf: Boolean)

    // 根据 ID 删除书籍
    @Query("DELETE FROM BookHistoryEntity WHERE bookId IN (:bookIds)")
    suspend fun deleteBooksByIds(bookIds: List<Long>)

    // 查询所有书籍
    @Transaction
    @Query("select * from BookHistoryEntity ORDER BY updateTime DESC")
    suspend fun queryAll(): List<BookHistoryEntity>

    /**
     * Returns null when no row has this bookId.
     */
    @Query("SELECT * FROM BookHistoryEntity WHERE bookId =:bookId")
    suspend fun queryBooksById(bookId: Long): BookHistoryEntity?

    // 根据 ID 列表查询书籍
    @Query("SELECT * FROM BookHistoryEntity WHERE bookId IN (:bookIds)")
    suspend fun queryBooksByIds(bookIds: List<Long>): List<BookHistoryEntity>

    // 查询未删除的书籍
    @Query("select * from BookHistoryEntity WHERE isDelete = 0 ORDER BY updateTime DESC")
    @Transaction
    suspend fun queryUnDeleteBooks(): List<BookHistoryEntity>

    // 仅查询最近的 N 本书籍 ID（按更新时间降序）
    @Transaction
    @Query("select bookId from BookHistoryEntity  ORDER BY updateTime DESC LIMIT :limit")
    suspend fun queryRecentBookIds(limit: Int): List<Long>

    // 查询未删除书籍的总数
    @Query("SELECT COUNT(*) FROM BookHistoryEntity WHERE isDelete = 0")
    suspend fun getUnDeleteCount(): Int

    // 查询总书籍数量
    @Query("SELECT COUNT(*) FROM BookHistoryEntity")
    suspend fun getCount(): Int

    /**
     * Only rows off the shelf count, and isDelete is not checked. With count 2 and off-shelf rows
     * updated at 100, 300 and 200, it returns the ids updated at 100 and 200.
     */
    @Query(
        value = "SELECT bookId FROM BookHistoryEntity " +
                "WHERE isOnShelf = 0 " +
                "ORDER BY updateTime ASC " +
                "LIMIT :count"
    )
    suspend fun queryOldestUnshelvedIds(count: Int): List<Long>
}
