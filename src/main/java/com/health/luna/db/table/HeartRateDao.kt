/*
 * Room DAO for HeartRateEntity rows keyed by cid. Queries filtered on delStatus=1 return only rows
 * not marked deleted, newest first by addTimeStamp, while the sync-status query reads oldest first
 * up to a limit.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface HeartRateDao {

    /**
     * REPLACE overwrites a row with an existing cid, so this both inserts and updates; the result
     * holds one row id per entity passed.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vararg heartRateEntity: HeartRateEntity): List<Long>

    @Transaction
    @Query("select * from HeartRateEntity where cid=:cid and delStatus=1 order by addTimeStamp desc")
    suspend fun queryByCidEffective(cid: Long): List<HeartRateEntity>

    @Transaction
    @Query("select * from HeartRateEntity  where delStatus=1 order by addTimeStamp desc limit :count")
    suspend fun queryAllEffective(count: Int): List<HeartRateEntity>

    @Transaction
    @Query("select * from HeartRateEntity where addTimeStamp>=:time and delStatus=1 order by addTimeStamp desc")
    suspend fun queryGreaterThanByEffective(time: Long): List<HeartRateEntity>

    @Transaction
    @Query("select * from HeartRateEntity where delStatus=1 order by addTimeStamp desc")
    suspend fun queryAllEffective(): List<HeartRateEntity>

    /**
     * Unlike the reads above, this counts rows whatever their delStatus, so rows marked deleted
     * are included.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM HeartRateEntity WHERE addTimeStamp >=:time")
    suspend fun queryCount(time: Long): Int

    /**
     * Ascending order with a limit returns the oldest rows of the given syncStatus first; for
     * example, limit 50 returns at most 50 rows.
     */
    @Query("SELECT * FROM HeartRateEntity where syncStatus=:syncStatus ORDER BY addTimeStamp asc LIMIT :limit")
    suspend fun queryHeartBySyncStatus(syncStatus: Int, limit: Int): List<HeartRateEntity>

    @Transaction
    @Query("select * from HeartRateEntity where addTimeStamp>=:time and delStatus=1 order by addTimeStamp desc limit :count")
    suspend fun queryGreaterThanByEffective(time: Long, count: Int): List<HeartRateEntity>

    @Transaction
    @Delete
    suspend fun delete(vararg heartRateEntity: HeartRateEntity)

    /**
     * Removes rows physically by cid, whereas setting delStatus to 0 only marks a row deleted.
     */
    @Transaction
    @Query("DELETE FROM HeartRateEntity WHERE cid IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)

    @Transaction
    @Query("SELECT COUNT(*) FROM HeartRateEntity")
    suspend fun count(): Int
}
