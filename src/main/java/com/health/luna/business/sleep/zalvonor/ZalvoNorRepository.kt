package com.health.luna.business.sleep.zalvonor

import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.ZalvoNorMessageEntity

/** Keeps the dream analyst chats in the database. */
class ZalvoNorRepository {
    private val dao get() = SQLDatabase.getInstance().zalvoNorMessageDao()

    /** Stores a message (a new one gets its id) and returns it. */
    suspend fun saveMessage(message: ZalvoNorMessageEntity): ZalvoNorMessageEntity {
        message.id = dao.insertOrUpdate(message).toInt()
        return message
    }

    suspend fun loadMessages(conversationId: Int): List<ZalvoNorMessageEntity> = dao.queryAllMessage(conversationId)

    suspend fun loadLastMessages(): List<ZalvoNorMessageEntity> = dao.queryLastMessages()

    suspend fun deleteConversation(conversationId: Int) = dao.deleteConversation(conversationId)
}
