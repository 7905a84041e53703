/*
 * Deletes one message through the message DAO, passing both the message id and the repository's
 * conversation id.
 */
package com.health.luna.repository

import com.health.luna.db.SQLDatabase

/**
 * 从数据库删除指定消息
 * @param msgId 要删除的消息ID
 */
internal suspend fun deleteMessageFromDatabase(
    msgId: Int,
    repository: AiDoctorChatRepository
) {
    val aiDoctorMessageDao = SQLDatabase.getInstance().aIDoctorMessageDao()
    // 没有当前会话时使用 -1
    val conversationId = repository.conversation?.id ?: -1

    aiDoctorMessageDao.delete(msgId, conversationId)
}
