/*
 * Room access to recommendation rows: upserts, reads of all rows or of one row for a module,
 * deletion by id or of the whole table, a row count, and a single unordered row.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface TodayCloseFunRecommendDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg entity: TodayCloseFunRecommendEntity): MutableList<Long>

    @Transaction
    @Query("select * from TodayCloseFunRecommendEntity")
    suspend fun query(): MutableList<TodayCloseFunRecommendEntity>

    /**
     * module has no unique constraint, so when several rows share a module, the one returned is
     * whichever SQLite yields first.
     */
    @Transaction
    @Query("select * from TodayCloseFunRecommendEntity where module=:module limit 1")
    suspend fun query(module: Int): TodayCloseFunRecommendEntity?

    @Transaction
    @Query("delete from TodayCloseFunRecommendEntity")
    suspend fun clear()

    @Transaction
    @Query("delete from TodayCloseFunRecommendEntity where id=:id")
    suspend fun delete(id: Int)

    /**
     * No ORDER BY, so which row comes back is not fixed; it is null only when the table is empty.
     */
    @Transaction
    @Query("select * from TodayCloseFunRecommendEntity limit 1")
    suspend fun queryOne():TodayCloseFunRecommendEntity?

    @Transaction
    @Query("SELECT COUNT(*) FROM TodayCloseFunRecommendEntity")
    suspend fun count(): Int
}
