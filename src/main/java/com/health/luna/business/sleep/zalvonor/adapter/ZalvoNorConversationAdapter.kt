/*
 * Adapts one row per conversation, showing its last message's date and text, to the history list.
 * DiffUtil treats rows with the same conversationId as the same row and compares contents with the
 * entity's equals. Taps become values on ConversationClickEvent's LiveData for the screen to
 * observe. deleteMode swaps the forward arrow for the delete icon.
 */
package com.health.luna.business.sleep.zalvonor.adapter

import android.view.View
import androidx.lifecycle.MutableLiveData
import click.bindClick as bind
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.db.table.AnalystMessageContent
import com.health.luna.db.table.ZalvoNorMessageEntity
import util.DateUtils

/** Rows of the dream analyst history: each item is the last message of one conversation. */
class ZalvoNorConversationAdapter(private val deleteMode: Boolean = false) :
    BaseQuickAdapter<ZalvoNorMessageEntity, BaseViewHolder>(R.layout.item_ai_analyst_history, null) {
    val conversationClickEvent = ConversationClickEvent()

    init {
        setDiffCallback(object : androidx.recyclerview.widget.DiffUtil.ItemCallback<ZalvoNorMessageEntity>() {
            override fun areItemsTheSame(old: ZalvoNorMessageEntity, new: ZalvoNorMessageEntity) =
                old.conversationId == new.conversationId

            override fun areContentsTheSame(old: ZalvoNorMessageEntity, new: ZalvoNorMessageEntity) = old == new
        })
    }

    override fun convert(holder: BaseViewHolder, item: ZalvoNorMessageEntity) {
        // A null timestamp leaves the date text unset.
        item.timestamp?.let { holder.setText(R.id.tvDate, DateUtils.formatDefault(it)) }
        when (val c = item.content) {
            is AnalystMessageContent.TextMessage -> holder.setText(R.id.tvHistoryContent, c.content)
            is AnalystMessageContent.AiTextMessage -> holder.setText(R.id.tvHistoryContent, c.content)
            else -> {}
        }
        holder.getView<View>(R.id.root).bind { conversationClickEvent.openChat.value = item }
        holder.getView<View>(R.id.ivHistoryNext).visibility = if (deleteMode) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.ivHistoryDelete).apply {
            visibility = if (deleteMode) View.VISIBLE else View.GONE
            // The delete listener is set even when the icon is hidden.
            bind { conversationClickEvent.deleteMessage.value = item }
        }
    }

    /** What a tap on the list asked for: open a conversation or delete it. */
    class ConversationClickEvent {
        /**
         * MutableLiveData keeps its last value, so a new observer receives the last tapped item.
         */
        val openChat = MutableLiveData<ZalvoNorMessageEntity>()
        val deleteMessage = MutableLiveData<ZalvoNorMessageEntity>()
    }
}
