/*
 * Gives Room access to chat messages, with each query scoped to one conversation id, and inserts
 * replace rows whose primary key already exists. The newest-message query breaks timestamp ties in
 * favour of the higher id. SQLite puts null timestamps last in that descending order, and a null
 * conversation id matches no row.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface AIDoctorMessageDao {
    /**
     * Returns one row id per message.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(message: Array<AIDoctorMessageEntity>): List<Long>

    @Transaction
    @Query("select * from AIDoctorMessageEntity where conversationId =:conversationId")
    suspend fun queryAllMessage(conversationId: Int): List<AIDoctorMessageEntity>

    @Transaction
    @Query("select COUNT(*) from AIDoctorMessageEntity where conversationId =:conversationId")
    suspend fun count(conversationId: Int): Int

    /**
     * Both ids must match, so an id from another conversation deletes nothing.
     */
    @Transaction
    @Query("delete from AIDoctorMessageEntity where id=:id and conversationId=:conversationId")
    suspend fun delete(id: Int, conversationId: Int)

    @Transaction
    @Query("select * from AIDoctorMessageEntity where id =:id and conversationId =:conversationId")
    suspend fun queryMessage(id: Int, conversationId: Int): AIDoctorMessageEntity?

    /** The conversation's newest message, or null when none is left. */
    @Transaction
    @Query("select * from AIDoctorMessageEntity where conversationId =:conversationId order by timestamp desc, id desc limit 1")
    suspend fun queryLastMessage(conversationId: Int?): AIDoctorMessageEntity?
}
