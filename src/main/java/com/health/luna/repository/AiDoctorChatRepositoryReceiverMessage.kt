/*
 * Builds the answer message for a user's question, stores it through the message DAO, and returns
 * the row read back from the database. The status is 3 only when limitTipShown is false and the
 * count is a multiple of three. For a VIP the count is fixed at 1, so a VIP never gets 3.
 * Otherwise it is 2 when offline, else 0.
 */
package com.health.luna.repository

import com.health.luna.CustomApp
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.AIDoctorMessageEntity
import com.health.luna.db.table.AiDoctorFaqEntity
import com.health.luna.db.table.MessageContent
import com.health.luna.network.UserControl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.net.HttpHolder

suspend fun AiDoctorChatRepository.receiverMessage(
    question: AIDoctorMessageEntity,
    listFaq: List<AiDoctorFaqEntity>
): AIDoctorMessageEntity = withContext(Dispatchers.IO) {
    // The question must hold a TextMessage or the cast throws. A missing question id or
    // conversation id becomes -1.
    val messageEntity = AIDoctorMessageEntity(
        content = MessageContent.AnswerLinkQuestionMessage(
            replayContent = (question.content as MessageContent.TextMessage).content,
            replayId = question.id ?: -1,
            linkFaqs = listFaq
        ),
        conversationId = conversation?.id ?: -1,
        direct = 1,
        // 3 when a non-VIP answer count is a multiple of three, 2 when offline, else 0
        status = 3.takeIf { (if (UserControl.isVip()) 1 else answerCount) % 3 == 0 && limitTipShown.not() }
            ?: 2.takeIf {
                // Network availability is checked only when the status-3 condition failed. For
                // example, answerCount 4 while offline gives 2.
                HttpHolder.isNetworkAvailable(CustomApp.instance).not()
            } ?: 0,
        timestamp = System.currentTimeMillis()
    )
    val dao = SQLDatabase.getInstance().aIDoctorMessageDao()
    val ids = dao.insertOrUpdate(arrayOf(messageEntity))
    // The insert's first returned id is used to reload the saved entity, and the call throws if no
    // row is found. Unlike sendMessage, this does not update the conversation's last message.
    dao.queryMessage(ids.first().toInt(), messageEntity.conversationId)!!
}
