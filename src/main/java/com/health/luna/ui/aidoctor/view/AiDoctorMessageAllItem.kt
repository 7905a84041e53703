/*
 * A chat receiver item that shows one of two lazily inflated stub layouts, chosen by the message
 * content type, and plays a typing animation into it. Only one stub root is visible at a time;
 * showView swaps them when a recycled item changes type. The animation callbacks set
 * contentShowAll and post the message to the adapter's view model, so a later bind shows the full
 * text. chatAdapter.ids, a shared set of message hash codes, limits question-show events to once
 * per message and feeds checkShow.
 */
package com.health.luna.ui.aidoctor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.luna.databinding.ItemAiDoctorChatReceiverAllItemBinding
import com.health.luna.databinding.LayoutAiDoctorChatReceiverAnswerLinkQuestionBinding
import com.health.luna.databinding.LayoutAiDoctorChatReceiverTypingAnimTextBinding
import com.health.luna.db.table.MessageContent
import com.health.luna.track.EventReport
import com.health.luna.ui.aidoctor.adapter.AiDoctorChatAdapter
import com.health.luna.ui.aidoctor.adapter.AiDoctorLinkQuestionAdapter
import app.ui.aidoctor.FaqClickListener
import click.bindClick as click
import chat.AiDoctorChatItem

class AiDoctorMessageAllItem constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    /**
     * Set to the text of the last bound message in either branch.
     */
    var currentText: String? = null
    /**
     * Root of the stub now visible; showView compares against it to know whether a different stub
     * must be hidden.
     */
    private var currentView: View? = null

    val binding: ItemAiDoctorChatReceiverAllItemBinding =
        ItemAiDoctorChatReceiverAllItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The lazy makes the typing stub inflate only on first use and at most once.
     */
    private val lottiePregnancyBindingLazy =
        lazy { LayoutAiDoctorChatReceiverTypingAnimTextBinding.bind(binding.typingAnimStub.inflate()) }
    private val vsLottiePregnancyBinding: LayoutAiDoctorChatReceiverTypingAnimTextBinding
            by lottiePregnancyBindingLazy

    private val answerLinkQuestionBindingLazy =
        lazy {
            LayoutAiDoctorChatReceiverAnswerLinkQuestionBinding.bind(
                binding.answerLinkQuestionStub.inflate()
            )
        }
    private val vsAnswerLinkQuestionBinding: LayoutAiDoctorChatReceiverAnswerLinkQuestionBinding
            by answerLinkQuestionBindingLazy

    /**
     * Null content, or a content type not matched below, leaves the item unchanged.
     */
    fun initViewByMessageType(chatAdapter: AiDoctorChatAdapter, aiDoctorChatItem: AiDoctorChatItem) {
        val msgContent = aiDoctorChatItem.message.content
        msgContent?.run {
            when (val msg = this) {
                is MessageContent.AnswerLinkQuestionMessage -> showView(vsAnswerLinkQuestionBinding.root) {
                    with(vsAnswerLinkQuestionBinding) {
                        currentText = msg.convContentWithEmpty()
                        /**
                         * 打字机过程中不显示link question，
                         * 对 llyTryTip, llyMore, rvLinkQuestions 这3个view直接设置visible
                         */
                        val showAnimTextAfter: (Boolean) -> Unit = { isTyping ->
                            val linkFaqs = msg.linkFaqs
                            if (linkFaqs.isNullOrEmpty() || isTyping) {
                                // While typing, or when there are no link FAQs, all three link
                                // views stay hidden.
                                llyMore.visibility = View.GONE
                                llyTryTip.visibility = View.GONE
                                rvLinkQuestions.visibility = View.GONE
                            } else {
                                llyTryTip.visibility = View.VISIBLE
                                rvLinkQuestions.visibility = View.VISIBLE
                                // The "more" row appears only when the message has no content;
                                // tapping it clears faqClick in the view model.
                                if (!msg.content.isNullOrEmpty()) {
                                    llyMore.visibility = View.GONE
                                } else {
                                    llyMore.visibility = View.VISIBLE
                                    tvLinkMore.click {
                                        chatAdapter.viewModel.faqClick.value = null
                                    }
                                }

                                // The event is reported only the first time this message hash is
                                // seen; the hash is then added whether or not it was already
                                // there.
                                if (!chatAdapter.ids.contains(msg.hashCode())) {
                                    msg.linkFaqs?.forEach { faq ->
                                        EventReport.reportEventPairs("AI_Chat_Question_Show", Pair("QuestionTitle", faq.i18nId))
                                    }
                                }

                                chatAdapter.ids.add(msg.hashCode())
                                val linkQuestionAdapter = AiDoctorLinkQuestionAdapter()
                                linkQuestionAdapter.setList(msg.linkFaqs)
                                linkQuestionAdapter.setOnItemClickListener(FaqClickListener(msg, chatAdapter, aiDoctorChatItem))
                                rvLinkQuestions.adapter = linkQuestionAdapter
                            }
                        }
                        // A message not yet fully shown, with the adapter not loading, is about to
                        // type, so the link views start hidden; otherwise they show at once.
                        if (!chatAdapter.isLoading && !msg.contentShowAll) {
                            showAnimTextAfter(true)
                        } else {
                            showAnimTextAfter(false)
                        }

                        // Typing is skipped while the adapter is loading and forced to full text
                        // once contentShowAll is set; checkShow stays true only until the message
                        // hash is in ids.
                        tvAnswerContent.animateText(
                            msg.convContentWithEmpty(),
                            50L,
                            skipTyping = chatAdapter.isLoading,
                            forceFull = msg.contentShowAll, checkShow = {
                                !chatAdapter.ids.contains(msg.hashCode())
                            }) {
                            // Callback value 0 or 2 marks the text fully shown and pushes the
                            // message to updateLiveData, and 2 also records its hash; 0 or 1
                            // reveals the link views.
                            if (it == 0 || it == 2) {
                                msg.contentShowAll = true
                                chatAdapter.viewModel.updateLiveData.value = aiDoctorChatItem.message
                                if (it == 2) {
                                    chatAdapter.ids.add(msg.hashCode())
                                }
                            }
                            if (it == 0 || it == 1) {
                                showAnimTextAfter(false)
                            }
                        }
                    }

                }

                is MessageContent.AiTextMessage -> showView(vsLottiePregnancyBinding.root) {
                    with(vsLottiePregnancyBinding) {
                        currentText = msg.content
                        // Same animation as above but with no checkShow, and every callback marks
                        // the text fully shown.
                        tvContent.animateText(
                            msg.content.orEmpty(),
                            50L,
                            skipTyping = chatAdapter.isLoading,
                            forceFull = msg.contentShowAll, checkShow = null) {
                            msg.contentShowAll = true
                            chatAdapter.viewModel.updateLiveData.value = aiDoctorChatItem.message
                        }
                    }
                }
            }
        }
    }

    /**
     * First call, or the same view again, only runs function. Switching from the answer stub to
     * the typing stub hides the answer root, shows the typing root, then runs function.
     */
    fun showView(view: View, function: () -> Unit) {
        if (currentView == null || currentView == view) {
            currentView = view
            function()
        } else {
            currentView?.visibility = View.GONE
            view.visibility = View.VISIBLE
            currentView = view
            function()
        }
    }
}
