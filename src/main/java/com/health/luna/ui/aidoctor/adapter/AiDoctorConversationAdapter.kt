/*
 * Binds stored AI-doctor conversations into history rows that show the last message's date and a
 * text preview, and turns taps into values set on the lazily created ConversationClickEvents. A
 * caller observes conversationClick and conversationDelete to open or remove a conversation.
 * ConversationDiffCallback lets the adapter work out list updates from conversation ids and
 * last-message content. The deleteMode flag is fixed at construction and chooses, for every row,
 * between a tinted delete icon and a tinted forward arrow.
 */
package com.health.luna.ui.aidoctor.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.legacy.widget.Space
import androidx.lifecycle.MutableLiveData
import click.bindClick as bind
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.db.table.AIDoctorConversationEntity
import com.health.luna.db.table.MessageContent
import app.tint.ImageTinter
import util.DateUtils

class AiDoctorConversationAdapter(private val deleteMode: Boolean = false) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_ai_doctor_history, null) {
    /**
     * The events object is built on the first read of ui.value, by a tap or an observer, so
     * callers must go through ui.value.
     */
    val ui = lazy { ConversationClickEvents() }

    init {
        setDiffCallback(ConversationDiffCallback())
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any list item that is not an AIDoctorConversationEntity throws ClassCastException here,
        // because the Any item type does not stop it.
        item as AIDoctorConversationEntity
        // Both texts are cleared first, so a missing lastMessage, timestamp or content leaves them
        // empty instead of keeping the text of a recycled row.
        holder.setText(R.id.tvDate, "")
        holder.setText(R.id.tvHistoryContent, "")
        item.lastMessage?.let { msg ->
            msg.timestamp?.let {
                holder.setText(R.id.tvDate, DateUtils.formatDefault(it))
            }
            msg.content?.let {
                when (it) {
                    is MessageContent.TextMessage -> holder.setText(
                        R.id.tvHistoryContent,
                        it.content
                    )

                    is MessageContent.AiTextMessage -> holder.setText(
                        R.id.tvHistoryContent,
                        it.content
                    )

                    is MessageContent.AnswerLinkQuestionMessage -> holder.setText(
                        R.id.tvHistoryContent,
                        it.convContentWithEmpty()
                    )

                    // Other kinds of message leave the preview text empty.
                    else -> {}
                }
            }
        }

        // The listener is set again on every bind, so a recycled row always reports the item bound
        // to it now; tapping the same row twice sets the same value again and notifies observers
        // each time.
        holder.getView<View>(R.id.llyConversation).bind {
            ui.value.conversationClick.value = item
        }

        // Because deleteMode never changes for this adapter, neither branch has to reset the views
        // that the other branch changes.
        if (deleteMode) {
            val ivHistoryDelete: ImageView = holder.getView(R.id.ivHistoryDelete)
            holder.getView<ImageView>(R.id.ivHistoryNext).apply {
                visibility = View.GONE
            }
            ivHistoryDelete.apply {
                visibility = View.VISIBLE
                ImageTinter.tintImage(ContextCompat.getColor(context, R.color.t3), this)
            }
            ivHistoryDelete.bind {
                ui.value.conversationDelete.value = item
            }
        } else {
            // Normal mode hides both the delete icon and the spacer and shows only the arrow.
            val ivDelete = holder.getView<ImageView>(R.id.ivHistoryDelete)
            val ivSpace = holder.getView<Space>(R.id.space)
            holder.getView<ImageView>(R.id.ivHistoryNext).apply {
                visibility = View.VISIBLE
                ivDelete.visibility = View.GONE
                ivSpace.visibility = View.GONE
                // The local copy of the ImageView's drawable lets the null check smart-cast it;
                // with no drawable set, the arrow is left untinted.
                val drawable = drawable
                if (drawable != null) {
                    // The drawable is wrapped before tinting so the tint also works on older API
                    // levels, and the wrapped copy is then set back on the view.
                    val wrapDrawable = DrawableCompat.wrap(drawable)
                    DrawableCompat.setTint(
                        wrapDrawable,
                        ContextCompat.getColor(context, R.color.t3)
                    )
                    setImageDrawable(wrapDrawable)
                }
            }
        }
    }
}

/** What a tap on the conversation list asked for: open a conversation or delete it. */
class ConversationClickEvents {
    val conversationClick = MutableLiveData<AIDoctorConversationEntity>()
    /**
     * This is set only in delete mode, because only that mode binds the delete icon.
     */
    val conversationDelete = MutableLiveData<AIDoctorConversationEntity>()
}
