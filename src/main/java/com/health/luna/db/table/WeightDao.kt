/*
 * Reads and writes weight records. With REPLACE and the unique date index on WeightEntity,
 * inserting a second record for an existing date removes the old row. The insert returns the new
 * row ids.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface WeightDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdateWeightEntity(vararg weightEntitys: WeightEntity): List<Long>

    @Query("SELECT * FROM WeightEntity")
    suspend fun queryWeight(): List<WeightEntity>

    @Query("SELECT * FROM WeightEntity order by time ASC")
    suspend fun queryWeightASC(): List<WeightEntity>

    @Query("SELECT * FROM WeightEntity WHERE id=:id limit 1")
    suspend fun queryWeightWithId(id: Long): WeightEntity?

    @Query("SELECT * FROM WeightEntity order by time Desc limit :limit")
    suspend fun queryWeightDesc(limit: Int = Int.MAX_VALUE): List<WeightEntity>

    @Transaction
    @Query("DELETE FROM WeightEntity WHERE id=:id")
    suspend fun deleteById(id: Long)
}
