/*
 * A chat receiver row shows one of two lazily inflated view stubs, picked by the message content
 * type, and animates its text. Plain AI text types out and, when finished, marks the content
 * shown-all and posts the message to chatAdapter.ui.updateMessage. An answer with linked questions
 * animates its body, then reveals the FAQ list, the try tip and, with an empty body, a more link.
 * chatAdapter.itemIds stores content hash codes and is shared across rows, so show events are
 * reported and animation runs only for content not yet recorded. Each branch goes through
 * swapContentView, so the stub shown before is hidden.
 */
package com.health.luna.business.sleep.zalvonor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.ChatMessageItem
import com.health.luna.business.sleep.zalvonor.adapter.ZalvoNorChatAdapter
import com.health.luna.business.sleep.zalvonor.adapter.ZalvoNorLinkQuestionAdapter
import com.health.luna.databinding.ItemZalvoNorChatReceiverAllItemBinding
import com.health.luna.databinding.LayoutZalvoNorChatReceiverAnswerLinkQuestionBinding
import com.health.luna.databinding.LayoutZalvoNorChatReceiverTypingAnimTextBinding
import com.health.luna.db.table.AnalystMessageContent
import com.health.luna.track.EventReport
import app.zalvonor.ui.FaqLinkClickListener
import click.ViewClickBinder
class ZalvoNorMessageAllItem(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet, 0) {
    /**
     * Root of the stub now shown; null until the first bind, and read by swapContentView to hide
     * the previous one.
     */
    var currentView: View? = null
    val binding = ItemZalvoNorChatReceiverAllItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A ViewStub can be inflated only once, so lazy makes inflate() run a single time per row and
     * later binds reuse the binding.
     */
    private val vsLottiePregnancyBindingLazy = lazy {
        LayoutZalvoNorChatReceiverTypingAnimTextBinding.bind(binding.typingAnimStub.inflate())
    }
    private val vsAnswerLinkQuestionBindingLazy = lazy {
        LayoutZalvoNorChatReceiverAnswerLinkQuestionBinding.bind(binding.answerLinkStub.inflate())
    }
    var contentText: String? = null
    /**
     * Content types other than the two handled leave the row unchanged, since the when has no
     * else.
     */
    fun bind(chatAdapter: ZalvoNorChatAdapter, item: ChatMessageItem) {
        when (val content = item.message.content) {
            is AnalystMessageContent.AiTextMessage -> {
                swapContentView(vsLottiePregnancyBindingLazy.value.root) {
                    contentText = content.content
                    vsLottiePregnancyBindingLazy.value.tvContent.animateText(
                        content.content ?: "",
                        50L,
                        false,
                        content.contentShowAll,
                        null
                    ) {
                        // Marking shown-all makes a rebind pass true as the fourth animateText
                        // argument.
                        content.contentShowAll = true
                        chatAdapter.ui.updateMessage.value = item.message
                    }
                }
            }

            is AnalystMessageContent.AnswerLinkQuestionMessage -> {
                // This local binding shadows the row's binding property.
                val binding = vsAnswerLinkQuestionBindingLazy.value
                swapContentView(binding.root) {
                    contentText = content.convContentWithEmpty()
                    // Passing true hides the tip, list and more row; passing false shows them only
                    // when linkFaqs is non-empty, and hides them otherwise.
                    fun showAnimTextAfter(showAfterAnim: Boolean) {
                        if (!content.linkFaqs.isNullOrEmpty() && !showAfterAnim) {
                            binding.llyTryTip.visibility = View.VISIBLE
                            binding.rvLinkQuestions.visibility = View.VISIBLE

                            // Clicking the more link posts null to linkMoreClick.
                            if (content.content.isNullOrEmpty()) {
                                binding.llyMore.visibility = View.VISIBLE
                                ViewClickBinder.bind(binding.tvLinkMore) {
                                    chatAdapter.ui.linkMoreClick.value = null
                                }
                            } else {
                                binding.llyMore.visibility = View.GONE
                            }
                            // Reporting happens only on the first reveal of this content, because
                            // the hash is added right after.
                            if (!chatAdapter.itemIds.contains(content.hashCode())) {
                                content.linkFaqs?.forEach {
                                    EventReport.reportEventPairs(
                                        "AI_Chat_Question_Show",
                                        "QuestionTitle" to it.i18nId
                                    )
                                }
                            }
                            chatAdapter.itemIds.add(content.hashCode())
                            // A fresh adapter is set on each reveal, with a click listener tied to
                            // this content and item.
                            binding.rvLinkQuestions.adapter = ZalvoNorLinkQuestionAdapter()
                                .apply {
                                    setList(content.linkFaqs)
                                    setOnItemClickListener(FaqLinkClickListener(content, chatAdapter, item))
                                }
                        } else {
                            binding.llyMore.visibility = View.GONE
                            binding.llyTryTip.visibility = View.GONE
                            binding.rvLinkQuestions.visibility = View.GONE
                        }
                    }
                    // Already shown-all content gets its list at once, and its hash is recorded,
                    // so the predicate below returns false; otherwise the list stays hidden until
                    // the animation callback.
                    if (content.contentShowAll) {
                        showAnimTextAfter(false)
                    } else {
                        showAnimTextAfter(true) // 在此处隐藏这些view ...
                    }
                    binding.tvAnswerContent.animateText(
                        content.convContentWithEmpty(),
                        50L,
                        false,
                        content.contentShowAll,
                        {
                            // 每个item只有第一次使用动画,
                            !chatAdapter.itemIds.contains(content.hashCode())
                        },
                        { completeValue ->
                            when (completeValue) {
                                // Trace: 0 marks shown-all, posts the update and reveals the list;
                                // 1 only reveals it; 2 marks, posts and records the hash but does
                                // not reveal the list here.
                                0, 2 -> {
                                    content.contentShowAll = true
                                    chatAdapter.ui.updateMessage.value = item.message
                                    if (completeValue == 2) {
                                        chatAdapter.itemIds.add(content.hashCode())
                                    }
                                }
                            }
                            when (completeValue) {
                                0, 1 -> {
                                    // 动画结束之后显示问题列表
                                    showAnimTextAfter(false)
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * On the first call or with the same view, visibility is left as is and only function runs.
     */
    fun swapContentView(view: ConstraintLayout, function: () -> Unit) {
        if (currentView == null || currentView == view) {
            currentView = view
            function.invoke()
        } else {
            // Otherwise the old stub is hidden before the new one is shown and tracked.
            currentView?.visibility = View.GONE
            view.visibility = View.VISIBLE
            currentView = view
            function.invoke()
        }
    }
}
