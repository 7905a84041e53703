/*
 * Room access to temperature rows: upserts, reads of all rows unordered or sorted by time either
 * way, and lookup and removal by id.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface TemperatureDao {

    /**
     * REPLACE also covers the unique date index, so inserting a reading for a date already stored
     * deletes the earlier row and keeps the new one.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateTemperatureEntity(vararg temperatureEntity: TemperatureEntity): List<Long>

    @Query("SELECT * FROM TemperatureEntity")
    suspend fun queryTemperature(): List<TemperatureEntity>

    @Query("SELECT * FROM TemperatureEntity order by time ASC")
    suspend fun queryTemperatureASC(): List<TemperatureEntity>

    /**
     * Called without an argument it returns every row, highest time first.
     */
    @Query("SELECT * FROM TemperatureEntity order by time Desc limit :limit")
    suspend fun queryTemperatureDesc(limit: Int = Int.MAX_VALUE): List<TemperatureEntity>

    @Query("SELECT * FROM TemperatureEntity WHERE id=:id limit 1")
    suspend fun queryTemperatureWithId(id: Long): TemperatureEntity?

    @Transaction
    @Query("DELETE FROM TemperatureEntity WHERE id=:id")
    suspend fun deleteById(id: Long)

}
