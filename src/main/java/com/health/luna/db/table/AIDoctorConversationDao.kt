/*
 * Room DAO for saved AI doctor conversations; every method suspends, so each must be called from a
 * coroutine.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AIDoctorConversationDao {
    /**
     * REPLACE deletes any row with the same id and inserts the new one. A null id gets a generated
     * one, and the returned row ids follow argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(vararg conversation: AIDoctorConversationEntity): List<Long>

    /**
     * Returns null when no row has this id.
     */
    @Query("select * from AIDoctorConversationEntity where id = :id")
    suspend fun queryConversation(id: Int): AIDoctorConversationEntity?

    @Query("select * from AIDoctorConversationEntity order by timestamp desc")
    suspend fun queryAllConversation(): List<AIDoctorConversationEntity>

    /**
     * Matches by primary key, so an entity with a null id deletes nothing.
     */
    @Delete
    suspend fun delete(conversation: AIDoctorConversationEntity)
}
