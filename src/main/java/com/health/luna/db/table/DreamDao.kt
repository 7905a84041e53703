/*
 * Room access to the DreamEntity table: read one dream by id, upsert, list ids, check whether an
 * id exists, and prune rows by age or all at once.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface DreamDao {

    @Query("select * from DreamEntity where dreamId =:id limit 1")
    @Transaction
    suspend fun queryDreamEntity(id: Long): DreamEntity?

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(recommend: DreamEntity)


    @Transaction
    @Query("DELETE FROM DreamEntity")
    suspend fun deleteAll()
    /**
     * Removes rows whose updateTime is strictly below time and returns how many were deleted.
     */
    @Transaction
    @Query("DELETE FROM DreamEntity WHERE updateTime<:time")
    suspend fun deleteByTime(time: Long): Int
    @Query("SELECT dreamId FROM DreamEntity")
    suspend fun queryAllDreamIds(): List<Long?>

    /**
     * This is not a suspend function, so it blocks the calling thread.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM DreamEntity WHERE dreamId = :dreamId)")
    fun hasDreamWithId(dreamId: Long): Boolean
}
