/*
 * Room access to daily step rows keyed by date string. Rows are written by replace-on-conflict,
 * removed or read by date, and read by ranges of currentDayStartTime. The first four methods run
 * on the calling thread; the last four suspend.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface StepDao {

    /**
     * Because date is the primary key, a row with an existing date replaces the stored one; the
     * list holds one row id per argument.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    fun insertOrUpdate(vararg entity: StepEntity): MutableList<Long>

    @Query("DELETE FROM StepEntity WHERE date =:date")
    @Transaction
    fun delete(date: String): Int

    @Query("select * from StepEntity where date =:date")
    @Transaction
    fun query(date: String): StepEntity?

    @Query("SELECT MAX(currentDayStartTime) FROM StepEntity")
    @Transaction
    fun queryNewestTime(): Long

    @Transaction
    @Query("SELECT * FROM StepEntity ORDER BY currentDayStartTime ASC LIMIT 1")
    suspend fun getFirstEntity() : StepEntity?


    @Transaction
    @Query("select * from StepEntity where currentDayStartTime >=:time")
    suspend fun query(time:Long):MutableList<StepEntity>

    @Transaction
    @Query("select * from StepEntity where date in (:dates)")
    suspend fun query(dates:MutableList<String>):MutableList<StepEntity>

    /**
     * Half-open range, so a row starting exactly at end is excluded and adjacent windows [a, b)
     * and [b, c) never share a day.
     */
    @Transaction
    @Query("select * from StepEntity where currentDayStartTime >= :start and currentDayStartTime < :end")
    suspend fun queryBetweenTime(start:Long,end:Long):MutableList<StepEntity>
}
