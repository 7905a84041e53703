/*
 * Adapts ChatMessageItem entries to chat rows. Four view types are registered, but convert binds
 * only two. A send row shows the user's text with a copy button. A receiver row switches between a
 * loading animation, an error view and the answer by the message status. The answer view receives
 * the adapter itself when it binds.
 */
package com.health.luna.business.sleep.zalvonor.adapter

import android.view.View
import app.chat.ChatMessageItem
import app.zalvonor.ui.ZalvoNorUiState
import click.bindClick
import clipboard.ClipboardUtils
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.sleep.zalvonor.view.ZalvoNorMessageAllItem
import com.health.luna.db.table.AnalystMessageContent
import com.health.luna.model.DataType
import com.health.luna.track.EventReport

/** The dream analyst's chat list: the user's questions and the analyst's answers. */
class ZalvoNorChatAdapter : BaseMultiItemQuickAdapter<ChatMessageItem, BaseViewHolder>(null) {
    val ui = ZalvoNorUiState()

    // Hash codes of the answers already shown once: they are not animated or reported again.
    val itemIds = LinkedHashSet<Int>()

    init {
        addItemType(DataType.CHAT_SEND.ordinal, R.layout.item_ai_analyst_chat_send)
        addItemType(DataType.CHAT_RECEIVER.ordinal, R.layout.item_ai_analyst_chat_receiver)
        addItemType(DataType.CHAT_RECEIVER_EVALUATE.ordinal, R.layout.item_ai_analyst_chat_recevier_evaluate)
        addItemType(DataType.CHAT_RECEIVER_RESULT.ordinal, R.layout.item_ai_analyst_chat_recevier_result)
    }

    override fun convert(holder: BaseViewHolder, item: ChatMessageItem) {
        val content = item.message.content
        if (item.itemType == DataType.CHAT_SEND.ordinal) {
            // A send item whose content is not a TextMessage is left unbound.
            if (content is AnalystMessageContent.TextMessage) {
                holder.setText(R.id.tvSendContent, content.content)
                holder.getView<View>(R.id.ivCopy).bindClick {
                    ClipboardUtils.copy(content.content)
                    ToastUtils.showShort(R.string.App_CopySeccess)
                    EventReport.reportEventSimple("AI_Chat_Copy_Click")
                }
            }
        } else if (item.itemType == DataType.CHAT_RECEIVER.ordinal) {
            // Status 0: the answer is loading; 2: the request failed; any other: the answer.
            val status = item.message.status
            val answerView = holder.getView<ZalvoNorMessageAllItem>(R.id.messageReceiverView)
            // bind is called only when the answer is shown. The loading and error states skip it.
            if (status != 0 && status != 2) answerView.bind(this, item)
            answerView.visibility = if (status != 0 && status != 2) View.VISIBLE else View.GONE
            // The copy button appears and disappears with the answer.
            holder.getView<View>(R.id.ivCopy).visibility = answerView.visibility
            holder.getView<View>(R.id.lottieLoading).visibility = if (status == 0) View.VISIBLE else View.GONE
            holder.getView<View>(R.id.netError).visibility = if (status == 2) View.VISIBLE else View.GONE
            holder.getView<View>(R.id.ivCopy).bindClick {
                // The copy takes the answer view's current contentText.
                answerView.contentText?.let { ClipboardUtils.copy(it) }
                ToastUtils.showShort(R.string.App_CopySeccess)
                EventReport.reportEventSimple("AI_Chat_Copy_Click")
            }
        }
    }
}
