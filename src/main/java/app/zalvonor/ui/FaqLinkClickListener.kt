/*
 * Handles taps on FAQ items of an analyst answer message. It looks up the tapped FAQ by position,
 * reports its i18nId, then posts the message and position to the chat adapter's linkFaqClick.
 */
package app.zalvonor.ui

import android.view.View
import app.chat.ChatMessageItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.sleep.zalvonor.adapter.ZalvoNorChatAdapter
import com.health.luna.db.table.AnalystMessageContent
import com.health.luna.track.EventReport
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

/**
 * Ai 分析师 FAQ 链接点击监听器：上报所点问题，并把消息与点击位置发给聊天适配器。
 */
class FaqLinkClickListener (
    private val content: AnalystMessageContent,
    private val chatAdapter: ZalvoNorChatAdapter,
    private val item: ChatMessageItem
) : ItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Both the cast and the !! throw unless content is an AnswerLinkQuestionMessage with
        // non-null linkFaqs.
        val messageContent = content as AnalystMessageContent.AnswerLinkQuestionMessage
        val faqList = messageContent.linkFaqs!!

        // position indexes linkFaqs directly, so the list must line up one-to-one with the clicked
        // adapter's items.
        val selectedFaq = faqList[position]

        EventReport.reportEventPairs(
            "AI_Chat_Question_Click",
            Pair("QuestionTitle", selectedFaq.i18nId)
        )
        // The position is sent, not the FAQ itself, so the receiver resolves it against the same
        // message's list.
        chatAdapter.ui.linkFaqClick.value = Pair(item.message, position)
    }
}
