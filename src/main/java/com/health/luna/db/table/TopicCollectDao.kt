/*
 * Room access to collected topics: a membership check by id, upsert, paged reads sorted by
 * descending time, and deletion of rows older than a given time or by id.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface TopicCollectDao {

    @Query("SELECT EXISTS(SELECT 1 FROM TopicCollectEntity WHERE id = :id)")
    suspend fun containsId(id: Long):Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    suspend fun insertOrUpdate(entity: TopicCollectEntity)

    /**
     * offset counts rows, not pages: page n from 0 uses offset n * pageSize. This query does not
     * suspend and runs on the caller's thread.
     */
    @Query("SELECT * FROM TopicCollectEntity ORDER BY time DESC LIMIT :pageSize OFFSET :offset")
    fun queryTopicsByPage(pageSize: Int, offset: Int):List<TopicCollectEntity>

    @Transaction
    @Query("DELETE FROM TopicCollectEntity WHERE time<:time")
    suspend fun deleteByTime(time:Long):Int

    @Query("DELETE FROM TopicCollectEntity WHERE id = :topicId")
    suspend fun deleteById(topicId: Long)

}
