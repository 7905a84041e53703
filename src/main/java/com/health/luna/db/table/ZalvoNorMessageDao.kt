/*
 * Room DAO over ZalvoNorMessageEntity rows, grouped by conversationId; all methods suspend.
 */
package com.health.luna.db.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The dream analyst chat's messages, one conversation per conversationId. */
@Dao
interface ZalvoNorMessageDao {
    /**
     * REPLACE swaps out a row with the same id; a null id inserts a new row. The returned value is
     * the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(message: ZalvoNorMessageEntity): Long

    /**
     * Oldest first. id breaks ties in timestamp, and SQLite sorts rows with a null timestamp
     * before all others.
     */
    @Query("select * from ZalvoNorMessageEntity where conversationId = :conversationId order by timestamp, id")
    suspend fun queryAllMessage(conversationId: Int): List<ZalvoNorMessageEntity>

    /** The newest message of each conversation, newest conversation first. */
    @Query("select * from ZalvoNorMessageEntity where id in (select max(id) from ZalvoNorMessageEntity group by conversationId) order by id desc")
    suspend fun queryLastMessages(): List<ZalvoNorMessageEntity>

    /**
     * Deletes every message of that conversation; an unknown id removes nothing.
     */
    @Query("delete from ZalvoNorMessageEntity where conversationId = :conversationId")
    suspend fun deleteConversation(conversationId: Int)
}
