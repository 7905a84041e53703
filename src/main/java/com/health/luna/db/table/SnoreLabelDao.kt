/*
 * Room access to the stored sound-label rows: bulk insert or replace, delete, read all, and clear.
 * Each is a suspending call run in a transaction.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SnoreLabelDao {
    /**
     * Returns one generated row id per entity, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertSnoreLabelEntity(vararg entities: SnoreLabelEntity): MutableList<Long>

    @Delete
    @Transaction
    suspend fun delete(vararg entities: SnoreLabelEntity)

    @Query("select * from SnoreLabelEntity")
    @Transaction
    suspend fun querySnoreLabelEntities(): MutableList<SnoreLabelEntity>?

    @Transaction
    @Query("delete from SnoreLabelEntity")
    suspend fun clear()
}
