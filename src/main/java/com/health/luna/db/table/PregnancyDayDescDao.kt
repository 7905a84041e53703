/*
 * Room access to the stored description for each pregnancy day. Rows are read by a single day, by
 * the isLast flag, or by an inclusive day range, written with REPLACE upserts, and removed
 * outright by localId.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

/**
 * 孕几周的描述
 */
@Dao
interface PregnancyDayDescDao {
    /**
     * LIMIT 1 with no ORDER BY gives at most one row, and if several rows share the day, which one
     * is returned is not fixed; no match gives null.
     */
    @Query("SELECT * FROM PregnancyDayDescEntity WHERE day =:day limit 1")
    suspend fun queryPregnancyDayDescEntity(day: Int): PregnancyDayDescEntity?

    @Query("SELECT * FROM PregnancyDayDescEntity WHERE isLast =:isLast limit 1")
    suspend fun queryLastEntity(isLast:Boolean=true): PregnancyDayDescEntity?

    @Query("SELECT * FROM PregnancyDayDescEntity where day>=:startDay AND day<=:endDay")
    suspend fun queryPregnancyDayDescList(startDay: Int, endDay: Int): List<PregnancyDayDescEntity>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdatePregnancyDayDescEntity(entities: Array<PregnancyDayDescEntity>): List<Long>

    /**
     * 删除
     * */

    @Query("DELETE FROM PregnancyDayDescEntity WHERE localId = :localId")
    @Transaction
    suspend fun deleteById(localId: Long)
}
