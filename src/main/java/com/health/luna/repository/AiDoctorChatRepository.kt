/*
 * Stores the messages of one AI doctor chat in the local database and keeps the conversation row's
 * last message and timestamp in step with each write. A chat first binds `conversation` through
 * checkFirstMessage or initConversation; message methods then use its id, or -1 when none is
 * bound. A question flows through sendMessage, then receiverMessage, which stores a status-0 reply
 * row, then doAskToAiDoctor, whose answer setResult writes into that same row; a network error
 * marks the row status 2 instead. Most methods switch to Dispatchers.IO, but checkFirstMessage,
 * initConversation, doAskToAiDoctor and findLinkQuestionsByTags run on the caller's dispatcher.
 */
package com.health.luna.repository

import com.health.luna.network.entity.req.AiDoctorQuestionReq
import api.LunaApiClient
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.business.BusinessRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.AIDoctorConversationEntity
import com.health.luna.db.table.AIDoctorMessageEntity
import com.health.luna.db.table.AiDoctorFaqEntity
import com.health.luna.db.table.MessageContent
import com.health.luna.network.UserControl
import com.health.luna.track.EventReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.time.TimeUtils
import util.MmkvStore

class AiDoctorChatRepository {
    companion object {
        /** Indices of the greeting tips shown in the current cycle, kept across chats. */
        val selectedIndices = HashSet<Int>()
    }

    /**
     * Captured once per repository as a millisecond string; setResult reports this same value with
     * every answer event of the instance.
     */
    val startTime = TimeUtils.currentTimeMillis().toString()
    var lastQuestion: String? = null

    /**
     * When set and the asked text equals lastQuestion, doAskToAiDoctor writes this value as the
     * answer content instead of calling the API, then clears it.
     */
    var pendingQuestion: String? = null
    var conversation: AIDoctorConversationEntity? = null
    /**
     * Raised by setResult after each stored answer: for non-VIP users it counts 1, 2, 3 and so on,
     * while for VIP users it is set to 2 every time.
     */
    var answerCount = 0
    /** Set once the answer-limit tip has been shown in this chat; the tip status is then not given again. */
    var limitTipShown = false
    /**
     * Cleared by setResult once an answer has been stored.
     */
    var answering = false

    /**
     * Inserts an empty conversation stamped with the current time, then reloads it by the first
     * returned row id so `conversation` holds the stored row with its id.
     */
    suspend fun checkFirstMessage() {
        val dao = SQLDatabase.getInstance().aIDoctorConversationDao()
        val conversation =
            AIDoctorConversationEntity().apply { timestamp = System.currentTimeMillis() }
        val id = dao.insertOrUpdate(conversation).first().toInt()
        this.conversation = dao.queryConversation(id)
    }

    /**
     * Returns null when no conversation is bound; the `conversation` field itself is not cleared
     * after the delete.
     */
    suspend fun deleteConversation() = withContext(Dispatchers.IO) {
        val conversation = this@AiDoctorChatRepository.conversation
        conversation ?: return@withContext null
        val dao = SQLDatabase.getInstance().aIDoctorConversationDao()
        dao.delete(conversation)
    }

    suspend fun deleteMessage(messageId: Int) {
        withContext(Dispatchers.IO) {
            val messageDao = SQLDatabase.getInstance().aIDoctorMessageDao()
            val message = messageDao.queryMessage(
                messageId, conversation?.id ?: -1

            )
            // The delete is scoped to the bound conversation's id, so an id from another
            // conversation removes nothing.
            messageDao.delete(messageId, conversation?.id ?: -1)
            // The newest remaining message becomes the conversation's last message; if none
            // remains, the conversation timestamp is left as it was.
            conversation?.also { c ->
                c.lastMessage = messageDao.queryLastMessage(c.id)
                c.lastMessage?.also { nm ->
                    c.timestamp = nm.timestamp
                }
                val dao = SQLDatabase.getInstance().aIDoctorConversationDao()
                dao.insertOrUpdate(c)
            }
        }
    }

    /**
     * The message must be the reply row from receiverMessage, because setResult casts its content
     * to AnswerLinkQuestionMessage.
     */
    suspend fun doAskToAiDoctor(
        text: String,
        message: AIDoctorMessageEntity,
        isAbort: () -> Boolean = { false },
        onResult: (AIDoctorMessageEntity) -> Unit
    ) {
        // An answer already pending for the same question is used without a new request
        if (pendingQuestion.isNullOrEmpty().not() && text == lastQuestion) {
            setResult(
                message,
                pendingQuestion!!,
                null, isAbort, onResult
            )
            pendingQuestion = null
            return
        }
        // Both are cleared before a network request, so a pending answer can never be applied to a
        // different question.
        lastQuestion = null
        pendingQuestion = null

        val result =
            LunaApiClient.safeApiCall { aiDoctorGetAnswerRest(AiDoctorQuestionReq(text)) }
        if (result.error == null) {
            // If there is no error but the response body is null, nothing is written and onResult
            // is not called, so the reply row stays at status 0.
            result.data?.data?.also { resp ->
                setResult(
                    message, resp.content,
                    { loadLinkQuestions(resp.linkQuestions) }, isAbort, onResult
                )
            }
        }
        if (result.error != null) {
            // Checked before writing the failure, so an aborted chat gets neither the row update
            // nor the callback.
            if (isAbort()) return
            EventReport.reportEventSimple("AI_Chat_NoNetwork_Show")
            // Status 2 is the failed state written for the no-network case, with the timestamp
            // moved to now.
            message.status = 2
            message.timestamp = System.currentTimeMillis()
            val dao = SQLDatabase.getInstance().aIDoctorMessageDao()
            dao.insertOrUpdate(arrayOf(message))
            onResult(message)
        }
    }

    /**
     * Loads the FAQs for the user's goal and the given period, keeps those sharing a tag with
     * tags, then drops any whose i18nId appears in excludeQuestion. For example, tags ["a"] keeps
     * an FAQ tagged [a, b] and drops one tagged [c]. Null or empty tags skip the tag filter, and a
     * null DAO result is returned as null.
     */
    suspend fun findLinkQuestionsByTags(
        periodId: Int?,
        tags: List<String>?,
        excludeQuestion: List<AiDoctorFaqEntity>?
    ): List<AiDoctorFaqEntity>? {
        val dao = SQLDatabase.getInstance().getAIDoctorFaqDao()
        val goal = BusinessRepository.getGoal().goal
        var list = dao.queryAllFaqByGoalAndPeriod(goal, periodId, false)?.toMutableList()
        // An FAQ with null tags never matches, so it is dropped whenever a tag filter applies.
        if (tags != null && tags.isNotEmpty() && list !== null && list.isNotEmpty()) {
            list = list.filter { it.tags?.any { tag -> tags.contains(tag) } ?: false }.toMutableList()
        }
        if (list !== null && list.isNotEmpty()) {
            if (excludeQuestion !== null && excludeQuestion.isNotEmpty()) {
                // Exclusion compares i18nId values, not whole entities.
                val excludeQuestionIds = excludeQuestion.map {
                    it.i18nId
                }
                list = list.filter {
                    !excludeQuestionIds.contains(it.i18nId)
                }.toMutableList()
            }
        }
        return list?.toMutableList()
    }

    suspend fun initConversation(conversationId: Int) {
        // -1 means no conversation to open; the current `conversation` value is kept.
        if (conversationId == -1) return
        val dao = SQLDatabase.getInstance().aIDoctorConversationDao()
        conversation = dao.queryConversation(conversationId)
    }

    suspend fun loadChatMessage(): List<AIDoctorMessageEntity> = withContext(Dispatchers.IO) {
        val dao = SQLDatabase.getInstance().aIDoctorMessageDao()
        // With no bound conversation this queries id -1.
        dao.queryAllMessage(conversation?.id ?: -1)
    }

    /**
     * The sent message must hold TextMessage content, or the cast below throws; a sent message
     * without an id gives replayId -1.
     */
    suspend fun receiverMessage(
        message: AIDoctorMessageEntity, currentQuestions: List<AiDoctorFaqEntity>?
    ): AIDoctorMessageEntity = withContext(Dispatchers.IO) {
        // The reply that waits for the answer to the sent question: a new AI message (status 0 until answered).
        val message = AIDoctorMessageEntity(
            conversationId = message.conversationId, direct = 1, status = 0,
            content = MessageContent.AnswerLinkQuestionMessage(
                content = "", replayContent = (message.content as MessageContent.TextMessage).content, replayId = message.id ?: -1
            )
        )
        // The caller's FAQs are copied into a new list, and a null list becomes an empty one.
        val content = (message.content as MessageContent.AnswerLinkQuestionMessage).apply {
            val list = arrayListOf<AiDoctorFaqEntity>()
            currentQuestions?.also {
                list.addAll(it)
            }
            linkFaqs = list

        }
        message.content = content
        message.timestamp = TimeUtils.currentTimeMillis()
        val dao = SQLDatabase.getInstance().aIDoctorMessageDao()
        val id = dao.insertOrUpdate(arrayOf(message)).first().toInt()
        // The second write carries the row id returned by the first insert; the answer later updates that row.
        dao.insertOrUpdate(arrayOf(message.apply { this.id = id }))
        // The conversation now shows the still-unanswered reply as its last message.
        conversation?.also { conversation ->
            conversation.lastMessage = message
            conversation.timestamp = message.timestamp
            val dao = SQLDatabase.getInstance().aIDoctorConversationDao()
            dao.insertOrUpdate(conversation)
        }
        message
    }

    suspend fun receiverMessageWithFirst(linkQuestions: List<AiDoctorFaqEntity>?): AIDoctorMessageEntity =
        withContext(Dispatchers.IO) {
            // The stored flag is false only before the first greeting; that call writes it true
            // and uses index -1.
            var showGreetingCopywriting =
                MmkvStore.getBoolean("mm_key_ai_doctor_greeting")
            // The first greeting uses -1; later ones pick a random tip not shown yet
            val historyIndex = if (showGreetingCopywriting) {
                val tips =
                    CustomApp.getContextWrapper().resources.getStringArray(R.array.App_Ai_Init_Tips)
                val list = tips.toList()

                // Once every tip has been used, the set is emptied so a new cycle starts; with 3
                // tips, {0, 1, 2} is cleared and all three can be chosen again.
                if (list.size == selectedIndices.size) {
                    selectedIndices.clear()
                }

                val validSelection = list.withIndex().filter { (index, _) ->
                    !selectedIndices.contains(index)
                }.map { it.value }
                val selectedElement = validSelection.shuffled().first()
                var realIndex: Int? = null
                // Tips are matched by text, so equal texts are all marked used and the last
                // matching index is stored.
                list.forEachIndexed { index, element ->
                    if (element == selectedElement) {
                        realIndex = index
                        selectedIndices.add(index)
                    }
                }
                realIndex
            } else {
                MmkvStore.putBoolean("mm_key_ai_doctor_greeting", true, false)
                -1
            }
            val message = AIDoctorMessageEntity(
                conversationId = conversation?.id ?: -1,
                direct = 1,
                status = 1,
                timestamp = TimeUtils.currentTimeMillis(),
                content = MessageContent.AnswerLinkQuestionMessage(
                    index = historyIndex,
                    content = "",
                    replayContent = "",
                    replayId = -1,
                    contentShowAll = true,
                    linkFaqs = linkQuestions
                )
            )
            val dao = SQLDatabase.getInstance().aIDoctorMessageDao()
            val generatedId = dao.insertOrUpdate(arrayOf(message)).first().toInt()
            // The row is reloaded by its generated id, so the returned message carries that id.
            val newMessage = dao.queryMessage(generatedId, message.conversationId)
            conversation?.also { c ->
                c.lastMessage = newMessage
                c.timestamp = newMessage?.timestamp
                val dao = SQLDatabase.getInstance().aIDoctorConversationDao()
                dao.insertOrUpdate(c)
            }
            newMessage!!
        }

    /**
     * Stores an evaluation prompt at status 1 and returns it with its new id; the conversation's
     * last message is not changed.
     */
    suspend fun sendEvaluateMesssage(): AIDoctorMessageEntity = withContext(Dispatchers.IO) {
        val message = AIDoctorMessageEntity(
            direct = 1,
            content = MessageContent.EvaluateMessage(0),
            timestamp = System.currentTimeMillis(),
            status = 1,
            conversationId = conversation?.id ?: -1
        )
        val dao = SQLDatabase.getInstance().aIDoctorMessageDao()
        val id = dao.insertOrUpdate(arrayOf(message)).first().toInt()
        message.also {
            it.id = id
        }
    }

    /**
     * Same as sendEvaluateMesssage but for the evaluation result; the conversation row is not
     * updated here either.
     */
    suspend fun sendEvaluateResultMesssage(): AIDoctorMessageEntity = withContext(Dispatchers.IO) {
        val message = AIDoctorMessageEntity(
            direct = 1,
            content = MessageContent.EvaluateResultMessage(),
            timestamp = System.currentTimeMillis(),
            status = 1,
            conversationId = conversation?.id ?: -1
        )
        val dao = SQLDatabase.getInstance().aIDoctorMessageDao()
        val id = dao.insertOrUpdate(arrayOf(message)).first().toInt()
        message.also {
            it.id = id
        }
    }

    /**
     * Stores the user's text at status 1, gives it its new row id, and makes it the conversation's
     * last message.
     */
    suspend fun sendMessage(text: String): AIDoctorMessageEntity = withContext(Dispatchers.IO) {
        val dao = SQLDatabase.getInstance().aIDoctorMessageDao()
        val message = AIDoctorMessageEntity(
            content = MessageContent.TextMessage(text),
            timestamp = System.currentTimeMillis(),
            status = 1,
            conversationId = conversation?.id ?: -1
        )
        val messageId = dao.insertOrUpdate(arrayOf(message)).first().toInt()
        message.id = messageId
        conversation?.also { c ->
            c.lastMessage = message
            c.timestamp = message.timestamp!!
            val conversationDao = SQLDatabase.getInstance().aIDoctorConversationDao()
            conversationDao.insertOrUpdate(c)
        }
        message
    }

    /**
     * The question parameter is the answer text that is written into the reply content; any abort
     * returns before the row changes.
     */
    private suspend fun setResult(
        message: AIDoctorMessageEntity,
        question: String,
        queryLinkTask: (suspend () -> List<AiDoctorFaqEntity>?)?,
        isAbort: () -> Boolean,
        onResult: (AIDoctorMessageEntity) -> Unit
    ) {
        if (isAbort()) return
        val content = message.content as MessageContent.AnswerLinkQuestionMessage
        message.status = 1
        message.timestamp = TimeUtils.currentTimeMillis()
        content.content = question
        // Fresh answers are stored collapsed, unlike the greeting, which is stored with
        // contentShowAll true.
        content.contentShowAll = false
        // Only API answers pass a lookup task; the pending-answer path passes null, so linkFaqs
        // set by receiverMessage are kept.
        if (queryLinkTask != null) {
            content.linkFaqs = queryLinkTask()
        }
        val dao = SQLDatabase.getInstance().aIDoctorMessageDao()
        dao.insertOrUpdate(arrayOf(message))

        conversation?.also { conversation ->
            conversation.lastMessage = message
            conversation.timestamp = message.timestamp
            val dao = SQLDatabase.getInstance().aIDoctorConversationDao()
            dao.insertOrUpdate(conversation)
        }
        answerCount = (if (UserControl.isVip()) 1 else answerCount) + 1
        answering = false
        EventReport.reportEventPairs(
            "Sum_AIConsulting_Answer", Pair("time", startTime)
        )
        onResult(message)
    }

    /**
     * Writes the given rows as they are, with no change to the conversation row.
     */
    suspend fun updateDoctorMessage(messages: Array<AIDoctorMessageEntity>) {
        withContext(Dispatchers.IO) {
            val dao = SQLDatabase.getInstance().aIDoctorMessageDao()
            dao.insertOrUpdate(messages)
        }
    }

    /**
     * Returns at most limit tag-matched FAQs, or null when none match; for example, 5 matches give
     * 3 and 0 matches give null.
     */
    suspend fun loadLinkQuestions(
        tags: List<String>?, limit: Int = 3
    ) = withContext(Dispatchers.IO) {
        findLinkQuestionsByTags(null, tags, null)?.take(limit)?.takeIf { it.isNotEmpty() }
    }
}
