/*
 * Room data access for TrainEntity workout rows: replacing inserts, counting rows by trainId,
 * newest-first paging, deleting by id and a per-workout rank by start time.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface TrainDao {

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(trainEntity: TrainEntity):Long

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(trainEntities: Array<TrainEntity>):List<Long>


    @Transaction
    @Query("select count(*) from TrainEntity WHERE trainId = :trainId")
    suspend fun queryCountByTrainId(trainId:Long):Int

    /**
     * Not suspend, so it runs on the calling thread; with pageSize 20, the third page uses offset
     * 40.
     */
    @Query("SELECT * FROM TrainEntity ORDER BY startTime DESC LIMIT :pageSize OFFSET :offset")
    fun queryTrainByPage(pageSize: Int, offset: Int): List<TrainEntity>

    /**
     * Rank is one plus the number of same-trainId rows that started strictly earlier, so two
     * earlier sessions give 3.
     */
    @Query("SELECT COUNT(*) + 1 FROM TrainEntity WHERE startTime < :startTime and trainId = :trainId")
    suspend fun queryRank(startTime: Long, trainId: Long): Int

    @Transaction
    @Query("delete from TrainEntity where id = :id")
    suspend fun delete(id:Long)
}
