/*
 * Room data-access interface for SysarioEntity rows, which are soft-deleted by setting delStatus
 * to 2 and flagged for upload with syncStatus 1. Read queries keep only delStatus 1, while sync
 * queries select by syncStatus regardless of deletion, so soft-deleted rows still reach the sync
 * path; deleteByIds and deleteByDate remove rows outright.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SysarioDao {
    /**
     * REPLACE deletes and reinserts any row whose cid already exists, and the list holds the row
     * ids of the inserts.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateSysarioEntity(vararg entity: SysarioEntity): List<Long>?

    @Query("DELETE FROM SysarioEntity WHERE date IN (:dateList)")
    @Transaction
    suspend fun deleteByDate(dateList: List<String>)

    @Query("SELECT * FROM SysarioEntity where delStatus=1 ORDER BY time desc LIMIT :limit")
    suspend fun querySysarioByLatestData(limit:Int=1): SysarioEntity?

    @Query("SELECT * FROM SysarioEntity where date=:date and delStatus=1 LIMIT :limit")
    suspend fun querySysarioByDate(date:String,limit: Int=1): SysarioEntity?

    @Query("SELECT EXISTS(SELECT 1 FROM SysarioEntity where delStatus=1 LIMIT 1)")
    @Transaction
    suspend fun hasData(): Boolean

    /**
     * Not suspending, so it must be called off the main thread.
     */
    @Query("SELECT COUNT(*) FROM SysarioEntity WHERE syncStatus = 1")
    fun countUnSynced(): Int

    @Query("SELECT * FROM SysarioEntity where syncStatus=:syncStatus ORDER BY time asc LIMIT :limit")
    suspend fun querySysarioBySyncStatus(syncStatus:Int,limit:Int): MutableList<SysarioEntity>?

    @Query("SELECT * FROM SysarioEntity where delStatus=1 ORDER BY time asc")
    suspend fun querySysario(): MutableList<SysarioEntity>?

    @Transaction
    @Query("DELETE FROM SysarioEntity WHERE cid IN (:ids)")
    suspend fun deleteByIds(ids: MutableList<Long>)

    @Query("UPDATE SysarioEntity SET delStatus = 2,syncStatus = 1 WHERE date IN (:dates)")
    suspend fun falseDelStatusForDates(dates: MutableList<String>)


}
