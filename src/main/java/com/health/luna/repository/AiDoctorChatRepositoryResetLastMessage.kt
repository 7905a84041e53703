/*
 * Sets the current conversation's lastMessage and timestamp from a message, then saves the
 * conversation on the IO dispatcher.
 */
package com.health.luna.repository

import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.AIDoctorMessageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AiDoctorChatRepository.resetLastMessage(
    messageEntity: AIDoctorMessageEntity
) {
    withContext(Dispatchers.IO) {
        val current = conversation
        if (current != null) {
            current.lastMessage = messageEntity
            current.timestamp = messageEntity.timestamp
        } else {
            // With no conversation loaded, nothing is written.
            return@withContext null
        }
        // The fields are set before the save so the stored row carries the new last message.
        SQLDatabase.getInstance().aIDoctorConversationDao().insertOrUpdate(*arrayOf(current))
    }
}
