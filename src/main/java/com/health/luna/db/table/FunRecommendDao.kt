/*
 * Room access to FunRecommendEntity rows: look one up by module, list all oldest first, count
 * them, upsert in bulk, and delete one or all.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface FunRecommendDao {
    /**
     * When several rows share a module, limit 1 with no order by returns any one of them.
     */
    @Query("select * from FunRecommendEntity where module=:module limit 1")
    @Transaction
    suspend fun queryByModule(module: Int): FunRecommendEntity?

    @Query("delete from FunRecommendEntity where id=:id")
    @Transaction
    suspend fun delete(id: Int)

    @Query("delete from FunRecommendEntity")
    @Transaction
    suspend fun clear()

    @Query("SELECT COUNT(*) FROM FunRecommendEntity")
    @Transaction
    suspend fun count(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(recommend: Array<FunRecommendEntity>): List<Long>

    /**
     * Ascending timestamp puts the oldest row first.
     */
    @Query("select * from FunRecommendEntity order by timestamp asc")
    @Transaction
    suspend fun query(): List<FunRecommendEntity>
}
