/*
 * Stores one row per recorded drink of water and reads the rows back either raw or as per-day
 * summaries mapped to DayWaterInfo. Summary queries group rows by the date string, count the
 * drinks, sum the capacity and take the largest target. Paging uses LIMIT and OFFSET with the
 * newest dates first. Deletes work by a single date, a list of dates, an id or a list of ids.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.health.luna.model.DayWaterInfo

@Dao
interface WaterDao {
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdates(vararg entitys: WaterEntity)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(entity: WaterEntity)

    @Query("SELECT COUNT(*) FROM WaterEntity")
    @Transaction
    suspend fun count(): Int

    /**
     * Compares date as text, so "on or after" follows the string ordering of the stored values.
     */
    @Query("SELECT COUNT(*) FROM WaterEntity WHERE date >= :date")
    @Transaction
    suspend fun countByDate(date: String): Int

    @Query("SELECT * FROM WaterEntity ORDER BY date DESC LIMIT :pageSize OFFSET :offset")
    @Transaction
    fun queryWaterListByPage(pageSize: Int, offset: Int): List<WaterEntity>


    /**
     * OFFSET here skips days, not rows. For example, a day with rows of 250 and 300 yields times 2
     * and totalCapacity 550.
     */
    @Query(
        "SELECT " +
                "date, " +
                "COUNT(*) AS times, " +
                "SUM(capacity) AS totalCapacity," +
                "MAX(target) as target " +
                "FROM WaterEntity " +
                "GROUP BY date " +
                "ORDER BY date DESC " +
                "LIMIT :pageSize OFFSET :offset"
    )
    @Transaction
    fun queryByPage(pageSize: Int, offset: Int): List<DayWaterInfo>

    /**
     * Both bounds are inclusive, and rows outside the range are dropped before grouping, so a day
     * at the edge sums only its in-range drinks.
     */
    @Query(
        "SELECT " +
                "date, " +
                "COUNT(*) AS times, " +
                "SUM(capacity) AS totalCapacity," +
                "MAX(target) as target " +
                "FROM WaterEntity " +
                "WHERE drinkTime >= :startTime " +
                "and drinkTime <= :endTime " +
                "GROUP BY date " +
                "ORDER BY date DESC"
    )
    @Transaction
    suspend fun queryByTime(startTime: Long, endTime: Long): List<DayWaterInfo>

    /**
     * Without GROUP BY, SQLite returns one aggregate row even when no row has this date, with
     * COUNT 0 and the other columns null.
     */
    @Query(
        "SELECT " +
                "date, " +
                "COUNT(*) AS times, " +
                "SUM(capacity) AS totalCapacity," +
                "MAX(target) as target " +
                "FROM WaterEntity " +
                "WHERE date = :date"
    )
    @Transaction
    suspend fun queryByDate(date: String): DayWaterInfo?

    @Query("SELECT * FROM WaterEntity ORDER BY drinkTime DESC LIMIT 1")
    @Transaction
    suspend fun queryNewestData(): WaterEntity?

    @Query("SELECT * FROM WaterEntity WHERE id = :id")
    @Transaction
    suspend fun queryWaterById(id: Long): WaterEntity?


    @Query("DELETE FROM WaterEntity WHERE date = :date")
    @Transaction
    suspend fun deleteByDate(date: String)


    @Query("DELETE FROM WaterEntity WHERE date IN (:dateList)")
    @Transaction
    suspend fun deleteByDate(dateList: List<String>)

    @Query("DELETE FROM WaterEntity WHERE id =:id ")
    @Transaction
    suspend fun delete(id: Long)

    @Query("select * from WaterEntity where date =:date ORDER BY drinkTime DESC")
    @Transaction
    suspend fun querySomeDay(date: String): List<WaterEntity>

    @Query("DELETE FROM WaterEntity WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<Long>)
}
