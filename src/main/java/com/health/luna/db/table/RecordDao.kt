/*
 * Room DAO for RecordEntity rows: it upserts by replacing on conflict, reads all rows or filters
 * by time or by date, and deletes by id or by a list of dates.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface RecordDao {
    /**
     * Returns the row ids one per argument, in argument order; a row whose primary key already
     * exists is replaced.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateRecordEntity(vararg recordInfo: RecordEntity): List<Long>

    @Query("SELECT * FROM RecordEntity")
    suspend fun queryRecord(): List<RecordEntity>

    /**
     * The lower bound on time is inclusive.
     */
    @Query("SELECT * FROM RecordEntity WHERE time >= :dateAgo")
    suspend fun queryRecordByTime(dateAgo: Long): List<RecordEntity>?

    @Query("SELECT * FROM RecordEntity WHERE date=:date limit 1")
    suspend fun queryRecordWithDate(date: String): RecordEntity?

    @Transaction
    @Query("DELETE FROM RecordEntity WHERE id IN (:id)")
    suspend fun deleteById(id: Long)

    /**
     * Room expands the list into one placeholder per element, so an empty list matches no rows.
     */
    @Transaction
    @Query("DELETE FROM RecordEntity WHERE date IN (:dateList)")
    suspend fun deleteByDate(dateList: List<String>)
}
