/*
 * Runs the dream analyst chat screen. initView wires the list, the toolbar and the input panel's
 * LiveData. When a conversation id was passed, it also loads that conversation's stored messages.
 * send adds the user's question to the list at once and saves it. It then asks the server through
 * dreamAskAi with the text, the context from the last answer and the conversation id, and saves
 * and shows the reply. answerContext links the questions of one conversation, and autoScroll
 * decides whether each addition scrolls to the bottom.
 */
package com.health.luna.business.sleep.zalvonor

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.LunaApiClient
import app.chat.ChatMessageItem
import click.bindClick as click
import com.health.luna.business.sleep.zalvonor.adapter.ZalvoNorChatAdapter
import com.health.luna.databinding.ActivityZalvoNorChatBinding
import com.health.luna.db.table.AnalystMessageContent
import com.health.luna.db.table.ZalvoNorMessageEntity
import com.health.luna.network.entity.req.ZalvoNorQuestionReq
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.launch

/** The dream analyst chat: the user tells a dream, the server's reading is shown and kept. */
class ZalvoNorChatActivity : BaseActivity<BaseViewModel>() {

    private lateinit var mViewBind: ActivityZalvoNorChatBinding
    private val repository by lazy { ZalvoNorRepository() }
    private val chatAdapter by lazy { ZalvoNorChatAdapter() }

    // A conversation opened from the history keeps its id; a new one is numbered by its start time.
    private val conversationId by lazy {
        // This is evaluated on first use. For a new conversation that is the first send, and the
        // id is the current time in seconds.
        intent.getIntExtra(KEY_CONVERSATION_ID, (System.currentTimeMillis() / 1000).toInt())
    }

    // Context the server returned with its last answer, sent back with the next question.
    private var answerContext = ""

    // Whether the list follows new and growing messages to the bottom.
    private var autoScroll = true

    fun setAutoScroll(auto: Boolean) {
        autoScroll = auto
    }

    override fun getLayoutView(): View {
        mViewBind = ActivityZalvoNorChatBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing source extra is reported as an empty string.
        EventReport.reportEventPairs("AI_Chat_Show", Pair("from", intent.getStringExtra(KEY_SOURCE) ?: ""))
        mViewBind.rvChatContent.layoutManager = LinearLayoutManager(this)
        mViewBind.rvChatContent.adapter = chatAdapter
        mViewBind.ivToolbarBack.click { finish() }
        mViewBind.ivToolbarHistory.click {
            startActivity(Intent(this, ZalvoNorHistoryActivity::class.java))
        }
        mViewBind.inputPanel.ui.inputText.observe(this) { send(it) }
        // Messages sent through updateMessage are written to the database.
        mViewBind.inputPanel.ui.updateMessage.observe(this) { msg ->
            lifecycleScope.launch { repository.saveMessage(msg) }
        }
        // Without the extra, the list starts empty.
        if (intent.hasExtra(KEY_CONVERSATION_ID)) {
            lifecycleScope.launch {
                chatAdapter.setList(repository.loadMessages(conversationId).map { ChatMessageItem(it) })
                scrollToBottom()
            }
        }
    }

    private fun send(text: String) {
        // Blank input is dropped, so nothing is shown, saved or sent.
        if (text.isBlank()) return
        // In this screen, direct 0 marks the user's side and direct 1 the server's reply.
        val question = ZalvoNorMessageEntity(
            content = AnalystMessageContent.TextMessage(text),
            conversationId = conversationId,
            direct = 0,
            status = 1,
            timestamp = System.currentTimeMillis()
        )
        // The question is shown before it is saved or sent.
        addMessage(question)
        lifecycleScope.launch {
            // The question is saved before the request, so it is kept even when no answer arrives.
            repository.saveMessage(question)
            val answer = LunaApiClient.safeApiCall {
                dreamAskAi(ZalvoNorQuestionReq(ask_content = text, context = answerContext, cid = conversationId.toString()))
            }.data?.data ?: return@launch
            // The next question in this conversation sends this context back.
            answerContext = answer.context
            val reply = ZalvoNorMessageEntity(
                content = AnalystMessageContent.AiTextMessage(
                    content = answer.answer,
                    replayContent = text,
                    replayId = answer.msgId.toInt(),
                    contentShowAll = false
                ),
                conversationId = conversationId,
                direct = 1,
                status = 1,
                timestamp = answer.timestamp
            )
            // The reply is saved before it is shown.
            repository.saveMessage(reply)
            addMessage(reply)
        }
    }

    private fun addMessage(message: ZalvoNorMessageEntity) {
        chatAdapter.addData(ChatMessageItem(message))
        scrollToBottom()
    }

    private fun scrollToBottom() {
        // The empty check keeps scrollToPosition from getting -1.
        if (autoScroll && chatAdapter.itemCount > 0) {
            mViewBind.rvChatContent.scrollToPosition(chatAdapter.itemCount - 1)
        }
    }

    companion object ZalvoNorChatStarter {
        private const val KEY_CONVERSATION_ID = "conversation_id"
        private const val KEY_SOURCE = "source"

        /** conversation_id is put only for a past conversation; from tells which entry opened the chat. */
        fun start(activity: FragmentActivity, conversationId: Int?, source: String, from: Int = 0) {
            val intent = Intent(activity, ZalvoNorChatActivity::class.java)
            if (conversationId != null) intent.putExtra(KEY_CONVERSATION_ID, conversationId)
            intent.putExtra(KEY_SOURCE, source)
            intent.putExtra("from", from)
            activity.startActivity(intent)
        }
    }
}
