/*
 * Gives DiffUtil its rules for conversation rows: two entries are the same row when their ids
 * match, and they are unchanged only when their last messages have the same id and timestamp and
 * text content of the same kind.
 */
package com.health.luna.ui.aidoctor.adapter

import androidx.recyclerview.widget.DiffUtil
import com.health.luna.db.table.AIDoctorConversationEntity
import com.health.luna.db.table.MessageContent

class ConversationDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as AIDoctorConversationEntity
        newItem as AIDoctorConversationEntity
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as AIDoctorConversationEntity
        newItem as AIDoctorConversationEntity
        return oldItem.lastMessage?.id == newItem.lastMessage?.id &&
                oldItem.lastMessage?.timestamp == newItem.lastMessage?.timestamp &&
                oldItem.lastMessage?.content.let {
                    val newContent = newItem.lastMessage?.content
                    when {
                        // When either content is null, even if both are, the row counts as changed
                        // and is bound again.
                        it == null || newContent == null -> false
                        it is MessageContent.TextMessage && newContent is MessageContent.TextMessage -> {
                            it.content == newContent.content
                        }

                        it is MessageContent.AiTextMessage && newContent is MessageContent.AiTextMessage -> {
                            it.content == newContent.content
                        }

                        it is MessageContent.AnswerLinkQuestionMessage && newContent is MessageContent.AnswerLinkQuestionMessage -> {
                            it.content == newContent.content
                        }

                        else -> false
                    }
                }
    }
}
