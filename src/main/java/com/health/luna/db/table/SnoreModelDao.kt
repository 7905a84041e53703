/*
 * Stores and reads one model row. Insert replaces on key conflict and returns the row id; the
 * query returns the first row, or null when the table is empty.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SnoreModelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertSnoreModelEntity(emotionEntity: SnoreModelEntity): Long

    @Query("select * from SnoreModelEntity limit 1")
    @Transaction
    suspend fun querySnoreModelEntity(): SnoreModelEntity?
}
