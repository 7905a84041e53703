/*
 * Room access to cached news: inserts that skip or replace existing rows, lookups by id, and read
 * tracking through isRead and readTime.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface NewsDao {

    /**
     * Rows whose key already exists are left unchanged and get -1 in the returned id list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    @Transaction
    suspend fun insert(vararg entity: NewsEntity): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg entities: NewsEntity): List<Long>

    @Update
    @Transaction
    suspend fun update(vararg entity: NewsEntity)

    @Delete
    @Transaction
    suspend fun delete(vararg entity: NewsEntity)

    /**
     * An empty id list yields an empty result; matches come back newest publishTime first.
     */
    @Query("select * from NewsEntity where newsId in (:newsIds) order by publishTime desc")
    @Transaction
    suspend fun queryForIds(newsIds: List<Long>): List<NewsEntity>

    @Query("select * from NewsEntity where newsId =:newsIds")
    @Transaction
    suspend fun queryForId(newsIds: Long): NewsEntity?

    @Query("SELECT COUNT(*) FROM NewsEntity")
    @Transaction
    suspend fun count(): Int

    @Query("select * from NewsEntity where isRead =1 order by readTime desc")
    @Transaction
    suspend fun queryRead(): List<NewsEntity>

    /**
     * Clears the read flag on every row, after which queryRead returns an empty list.
     */
    @Query("update NewsEntity set isRead = 0 where isRead = 1")
    @Transaction
    suspend fun resetReadState()
}
