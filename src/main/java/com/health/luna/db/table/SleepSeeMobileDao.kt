/*
 * Reads, filters, inserts, counts and deletes span rows linked to a sleep record by sleepId.
 * Callers normally go through insetEntity, which drops unusable or too-short spans before calling
 * insertOrUpdate.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.health.luna.utils.LogUtil

@Dao
interface SleepSeeMobileDao {

    @Transaction
    @Query("select * from SleepSeeMobileEntity WHERE sleepId = :sleepId order by startTime desc")
    suspend fun queryBySleepId(sleepId: Long): List<SleepSeeMobileEntity>

    /**
     * REPLACE overwrites a row whose id already exists; the returned row ids follow argument
     * order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(vararg data: SleepSeeMobileEntity): List<Long>

    // Only records spans of at least 60 s (delShort) or 5 s
    suspend fun insetEntity(sleepId: Long, startTime: Long, endTime: Long, delShort: Boolean = false) {
        // A startTime of 0 or a sleepId of -1 skips the insert.
        if (startTime != 0L && sleepId != -1L) {
            // Example: a 30000 ms span is kept when delShort is false, but dropped when it is
            // true.
            if (endTime - startTime >= if (delShort) 60 * 1000 else 5 * 1000) {
                LogUtil.debugWithTag("=ACTION_insert", "FloNotifyPush")
                // The id defaults to 0, so each call adds a new row rather than merging with an
                // earlier one.
                insertOrUpdate(SleepSeeMobileEntity(sleepId = sleepId, startTime = startTime, endTime = endTime))
            }
        }
    }

    @Transaction
    @Query("SELECT COUNT(*) FROM SleepSeeMobileEntity")
    suspend fun loadCount(): Int

    /**
     * Removes every span belonging to that sleep record.
     */
    @Transaction
    @Query("delete from SleepSeeMobileEntity where sleepId =:sleepId")
    suspend fun delete(sleepId: Long)

}
