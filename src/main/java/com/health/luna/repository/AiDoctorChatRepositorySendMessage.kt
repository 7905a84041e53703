/*
 * Saves the user's text as a new message, records the generated id on it, and makes it the
 * conversation's last message.
 */
package com.health.luna.repository

import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.AIDoctorMessageEntity
import com.health.luna.db.table.MessageContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AiDoctorChatRepository.sendMessage(message: String): AIDoctorMessageEntity = withContext(Dispatchers.IO) {
    // direct is 0 here, where receiverMessage uses 1.
    val messageEntity = AIDoctorMessageEntity(
        content = MessageContent.TextMessage(message),
        conversationId = conversation?.id ?: -1,
        direct = 0,
        status = 1,
        timestamp = System.currentTimeMillis()
    )
    val ids = SQLDatabase.getInstance().aIDoctorMessageDao().insertOrUpdate(arrayOf(messageEntity))
    // The id is copied before resetLastMessage so the conversation stores the message with its id.
    messageEntity.id = ids.first().toInt()
    resetLastMessage(messageEntity)
    messageEntity
}
