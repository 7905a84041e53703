/*
 * Stores ClockEntity rows and reads back those whose dealTime falls in the half-open range
 * [minTime, maxTime).
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ClockDao {
    /**
     * REPLACE overwrites a row with the same id, and the result lists the row ids in input order.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateRemindMark(ids: Array<ClockEntity>): List<Long>

    @Transaction
    @Query("select * from ClockEntity WHERE dealTime>=:minTime and dealTime<:maxTime")
    suspend fun queryClockEntity(minTime: Long, maxTime: Long): List<ClockEntity>?
}
