/*
 * Runs the AI doctor chat screen: it loads a conversation chosen by intent extras, shows its
 * messages in a RecyclerView, and sends typed, FAQ or linked questions to the view model. Events
 * flow from the input panel and the adapter's own view model into this activity, which calls the
 * screen's view model; that view model's LiveData then add, replace, update or remove adapter
 * rows. Back presses may show an interstitial ad first, and a shared skipBackAd flag, set when
 * that path goes through setMuted, makes later exits skip the ad. On pause, partly revealed AI
 * replies are marked fully shown and saved.
 */
package com.health.luna.ui.aidoctor

import chat.AiDoctorChatItem
import app.debug.AdPlatformSettings
import ads.NoOpAdCallback
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.databinding.ActivityAiDoctorChatBinding
import com.health.luna.db.table.AIDoctorMessageEntity
import com.health.luna.db.table.MessageContent
import com.health.luna.track.EventReport
import com.health.luna.ui.aidoctor.adapter.AiDoctorChatAdapter
import com.health.luna.ui.aidoctor.dialog.AiDoctorEvaluateDialog
import com.health.luna.ui.aidoctor.dialog.AiDoctorFaqDialog
import com.health.luna.ui.aidoctor.pop.ChatPopupWindow
import com.health.luna.ui.aidoctor.viewmodel.AiDoctorChatViewModel
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.health.luna.ui.dialog.CommonTipDialog
import app.event.CalendarEvent
import app.event.ConversationDeleteEvent
import app.event.VipStateEvent
import app.ui.metrics.DisplayUtils
import app.activity.ActivityStackManager
import app.ui.aidoctor.AiChatHost
import kotlinx.coroutines.Dispatchers
import poly.ad.core.ADType
import ui.pager.DensityUtils
import util.WindowUtils
import click.bindClick as click
import app.ui.watermark.WatermarkDrawable

class AiDoctorChatActivity :
    BaseActivity<AiDoctorChatViewModel>(),
    AiChatHost {

    /**
     * Lateinit binding set in getLayoutView; every other member reads it, so it can only be used
     * after that method has run.
     */
    lateinit var mViewBind: ActivityAiDoctorChatBinding

    /**
     * Scans the adapter data from newest to oldest and returns true at the first message with
     * direct 1 and AiTextMessage content that still has status 0 or has not been fully shown;
     * other messages are skipped and the scan goes on. An empty list returns false. Once onPause
     * has marked all text as shown, only status 0 can still make this true.
     */
    override fun hasPendingAiReply(): Boolean {
        System.currentTimeMillis()
        val items = chatAdapter.data
        for (i in items.indices.reversed()) {
            val item = items[i]
            val entity = item.message
            if (entity.direct == 1 && entity.content is MessageContent.AiTextMessage) {
                if (entity.status == 0) return true
                val content = entity.content as MessageContent.AiTextMessage
                if (!content.contentShowAll) return true
            }
        }
        return false
    }

    /**
     * Built on first use; the header is a 1 px wide spacer, 10 dp tall, using system display
     * metrics (at density 2.0 that is 20 px). Because of this header, adapter positions are one
     * ahead of data indexes.
     */
    val chatAdapter by lazy {
        AiDoctorChatAdapter().apply {
            val v = View(this@AiDoctorChatActivity)
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                Resources.getSystem().displayMetrics
            ).toInt()
            v.layoutParams = ViewGroup.LayoutParams(1, px)
            addHeaderView(v)
        }
    }
    /**
     * Null when the intent has no "from" extra; compared against "Home" in every back path.
     */
    private val fromSource by lazy {
        intent.getStringExtra("from")
    }
    /**
     * Set from the intent in initData and read in onDestroy to decide whether skipBackAd is reset.
     */
    var moduleEnter = false
    override fun onBackPressed() {
        EventReport.reportEventSimple("AI_Chat_Back_Click")
        // Every exit path posts CalendarEvent first when opened from "Home", then finishes. The
        // ad path finishes on start or on show failure.
        if (AdPlatformSettings.skipBackAd) {
            if (fromSource == "Home") {
                CalendarHelper.postEvent(
                    CalendarEvent::class.java,
                    "T::class.java.name",
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(),
                    CalendarEvent(12)
                )
            }
            finish()
            return
        }
        // Reached only while skipBackAd is false; finishing is left to the callback, so nothing
        // here finishes the activity directly.
        AdControl.showInterIfAllowed(this, "AI_Back",
            object : NoOpAdCallback() {
                override fun onStart() {
                    if (fromSource == "Home") {
                        CalendarHelper.postEvent(
                            CalendarEvent::class.java,
                            "T::class.java.name",
                            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(),
                            CalendarEvent(12)
                        )
                    }
                    this@AiDoctorChatActivity.finish()
                }

                // Besides finishing, this sets skipBackAd, so every later back press takes the
                // early branch above until onDestroy clears it for a module entry.
                override fun setMuted(showFail: Boolean) {
                    AdPlatformSettings.skipBackAd = true
                    if (fromSource == "Home") {
                        CalendarHelper.postEvent(
                            CalendarEvent::class.java,
                            "T::class.java.name",
                            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(),
                            CalendarEvent(12)
                        )
                    }
                    this@AiDoctorChatActivity.finish()
                }
            })
    }

    /**
     * Every AiTextMessage still partly revealed is switched to contentShowAll and collected,
     * newest first; all of them go to the view model in one call, and nothing is written when none
     * are found.
     */
    override fun onPause() {
        super.onPause()
        val list = mutableListOf<AIDoctorMessageEntity>()
        val items = chatAdapter.data
        for (i in items.indices.reversed()) {
            val item = items[i]
            val content = item.message.content
            if (content is MessageContent.AiTextMessage && !content.contentShowAll) {
                content.contentShowAll = true
                list.add(item.message)
            }
        }
        if (list.isNotEmpty()) {
            viewModel.updateMessage(lifecycleScope, *list.toTypedArray())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowUtils.setupWindow(window)
        super.onCreate(savedInstanceState)
    }

    /**
     * Called by the base class for the content view; it must run before initData and
     * createObserver, which both use mViewBind.
     */
    override fun getLayoutView(): View {
        val binding = ActivityAiDoctorChatBinding.inflate(layoutInflater)
        mViewBind = binding
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        applyStatusBarPadding(mViewBind.clToolbar, true)

        EventReport.reportFunctionUse("AI")

        // Defaults to -1 when the extra is absent, which Launcher does when chatId is null.
        val aidoctor_title_string = intent.getIntExtra("conversation_id", -1)
        EventReport.reportEventPairs("AI_Chat_Show", "from" to (fromSource ?: ""))
        val faq = intent.getStringExtra("intent_key_faq")
        val answer = intent.getStringExtra("intent_key_answer")
        // An answer extra makes the view model cache the question (or "" when missing) together
        // with it, flagged true; the FAQ dialog and link paths pass false.
        if (answer != null) {
            viewModel.cacheAskParams(faq ?: "", answer, true)
        }
        moduleEnter = intent.getBooleanExtra("intent_key_module_enter", false)
        viewModel.initData(lifecycleScope, aidoctor_title_string)
        // Gives the input panel this activity as its host, through which it reaches the AiChatHost
        // methods.
        mViewBind.inputPanel.uiProxy = this
        mViewBind.rvChatContent.adapter = chatAdapter

        // Layer 0 is the chat background image and the watermark text is drawn over it; the same
        // layered drawable is later handed to captureRV.
        mViewBind.rootContainer.background = LayerDrawable(
            arrayOf(
                resources.getDrawable(R.mipmap.ai_doctor_cht_bg, null),
                WatermarkDrawable(
                    this,
                    listOf((ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Ai45))
                )
            )
        )
        // Requests a rewarded ad load here, ahead of the showReward call made from adLiveData.
        AdControl.loadAdDefault(ADType.REWARD)

        mViewBind.ivToolbarHistory.click {
            EventReport.reportEventSimple("AI_Chat_History_Click")
            startActivity(
                Intent(
                    this,
                    AiDoctorHistoryActivity::class.java
                )
            )
        }
        // The popup returns a choice: 0 opens the delete confirmation, any other value captures
        // the chat content as an image through the view model.
        mViewBind.ivToolbarMore.click { view ->
            val popup = ChatPopupWindow(this) {
                if (it == 0) {
                    EventReport.reportEventPairs("AI_ConfirmDelete_Show", "from" to "chat")
                    val dialog = CommonTipDialog(
                        getString(R.string.App_Toast4),
                        getString(R.string.App_Ai33),
                        null
                    )
                    // Deletion only happens on confirm; cancel just reports the event.
                    dialog.onConfirm = {
                        EventReport.reportEventPairs("AI_ConfirmDelete_Yes_Click", "from" to "chat")
                        viewModel.deleteConversation(lifecycleScope)
                    }
                    dialog.confirmText = getString(R.string.App_Confirm)
                    dialog.confirmTextColor = null
                    dialog.closeText = getString(R.string.App_Cancel)
                    dialog.onClose = {
                        EventReport.reportEventPairs("AI_ConfirmDelete_Cancel_Click", "from" to "chat")
                    }
                    dialog.isCancelable = true
                    dialog.show(supportFragmentManager, "")
                } else {
                    viewModel.captureRV(
                        lifecycleScope,
                        mViewBind.llyContent,
                        mViewBind.rootContainer.background,
                        mViewBind.rvChatContent
                    )
                }
            }
            // Shown 6 dp upward from the anchor's bottom; any exception from showing is printed
            // and the popup is not shown.
            if (!popup.isShowing) {
                try {
                    popup.showAsDropDown(view, 0, DensityUtils.dpToPx(-6f))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        mViewBind.ivToolbarBack.click { onBackPressed() }
    }

    override fun createObserver() {
        with(viewModel.ui) {
            // Appends one message and scrolls only if the list is already at the bottom, so
            // reading older messages is not interrupted. A direct 1 message with status 2 or 3
            // first releases the panel's touch interception.
            messageLiveData.observe(this@AiDoctorChatActivity) {
                if (it.direct == 1 && (it.status == 2 || it.status == 3)) {
                    mViewBind.inputPanel.interceptorTouch = false
                }
                chatAdapter.addData(AiDoctorChatItem(it))
                scrollToBottom(false)
            }
            // Replaces the whole list and always scrolls; the more button shows only when the
            // repository has a conversation whose id is not -1.
            messageListLiveData.observe(this@AiDoctorChatActivity) {
                chatAdapter.setList(it)
                scrollToBottom(true)
                mViewBind.ivToolbarMore.isVisible = (viewModel.repository.conversation?.id ?: -1) != -1
            }
            hasRewardedAdLiveData.observe(this@AiDoctorChatActivity) {
                mViewBind.inputPanel.showEvaluate = it
            }
            // Status 2 releases touch interception; status 1 with message type 4 turns on the
            // evaluate entry. The row is redrawn in every case.
            updateMessageLiveData.observe(this@AiDoctorChatActivity) {
                if (it.status == 2) {
                    mViewBind.inputPanel.interceptorTouch = false
                } else if (it.status == 1) {
                    if (it.content?.msgType == 4) {
                        mViewBind.inputPanel.showEvaluate = true
                    }
                }
                chatAdapter.updateMessage(it)
            }
            // Removes the row in place so only one item animates; an id not in the list is
            // ignored. Example: data index 3 with the header maps to adapter position 4.
            deleteMessageIdLiveData.observe(this@AiDoctorChatActivity) { messageId ->
                val index = chatAdapter.data.indexOfFirst { item -> item.message.id == messageId }
                if (index != -1) {
                    chatAdapter.data.removeAt(index)
                    // Offset by the header view added to the adapter
                    chatAdapter.notifyItemRemoved((if (chatAdapter.hasHeaderLayout()) 1 else 0) + index)
                }
            }
            loadingLiveData.observe(this@AiDoctorChatActivity) {
                if (it) {
                    showMessage()
                } else {
                    dismissLoading()
                }
            }
            // The emitted string is sent as a question with autoSend enabled.
            toastLiveData.observe(this@AiDoctorChatActivity) {
                mViewBind.inputPanel.autoSend = true
                sendQuestion(it)
            }

            // The adapter has its own view model; its LiveData carry row actions (tags, retry,
            // delete, update, rating, ads, subscribe, FAQ, linked questions) back to this
            // activity.
            chatAdapter.viewModel.run {
                tagLiveData.observe(this@AiDoctorChatActivity) {
                    mViewBind.inputPanel.binding.etInput.setText(it)
                }
                retryLiveData.observe(this@AiDoctorChatActivity) {
                    EventReport.reportEventSimple("AI_Chat_NoNetwork_Refresh_Click")
                    viewModel.retryAskToAiDoctor(lifecycleScope, it)
                }
                deleteLiveData.observe(this@AiDoctorChatActivity) {
                    mViewBind.inputPanel.interceptorTouch = false
                    viewModel.deleteMessage(lifecycleScope, it)
                }
                updateLiveData.observe(this@AiDoctorChatActivity) {
                    mViewBind.inputPanel.interceptorTouch = false
                    viewModel.updateMessage(lifecycleScope, it)
                }
                // The pair holds the message and the chosen result. Result 1 is applied at once;
                // result 2 keeps the message in lastMessage and opens the feedback dialog,
                // applying 2 only if it is confirmed. Any other result does nothing.
                evaluateLiveData.observe(this@AiDoctorChatActivity) {
                    val message = it.first
                    val result = it.second
                    if (result == 1) {
                        applyEvaluateResult(message, 1)
                    } else if (result == 2) {
                        viewModel.lastMessage = message
                        EventReport.reportEventSimple("AI_Chat_Feedback_Show")
                        val dialog = AiDoctorEvaluateDialog()
                        dialog.resultCallback = { confirmed ->
                            mViewBind.inputPanel.interceptorKeyboard = false
                            if (confirmed) {
                                viewModel.lastMessage?.let { last ->
                                    applyEvaluateResult(last, 2)
                                }
                            }
                            viewModel.lastMessage = null
                        }
                        dialog.show(supportFragmentManager, "")
                        // Keyboard interception stays on while the dialog is open; the dialog
                        // callback turns it off and clears lastMessage on both confirm and
                        // dismiss.
                        mViewBind.inputPanel.interceptorKeyboard = true
                    }
                }
                adLiveData.observe(this@AiDoctorChatActivity) {
                    AdControl.showReward(
                        this@AiDoctorChatActivity,
                        "AI_Consulting_Ask",
                        AiDoctorResendAdCallback(it, this@AiDoctorChatActivity)
                    )
                }
                subscribeLiveData.observe(this@AiDoctorChatActivity) {
                    SubscribeActivity.Launcher.start(this@AiDoctorChatActivity)
                }
                faqClick.observe(this@AiDoctorChatActivity) {
                    val dialog = AiDoctorFaqDialog()
                    dialog.onFaqChosen = { question, answer ->
                        viewModel.cacheAskParams(question, answer, false)
                        mViewBind.inputPanel.autoSend = true
                        sendQuestion(question)
                    }
                    dialog.show(supportFragmentManager, "")
                }
                // The pair holds a message and an index into its linkFaqs; linkFaqs must be
                // non-null and the index in range, or this throws. Messages of other content types
                // are ignored.
                linkQuestionLiveData.observe(this@AiDoctorChatActivity) {
                    val message = it.first
                    val index = it.second
                    val content = message.content
                    if (content is MessageContent.AnswerLinkQuestionMessage) {
                        val question = content.linkFaqs!![index]
                        // Localized question and answer text is used unless empty, then the raw
                        // question and answer (or "") are used instead.
                        val primaryQuestion = DisplayUtils.getLocalizedString(question.questionMap)
                            .ifEmpty { question.question }
                        val answer = DisplayUtils.getLocalizedString(question.answerMap)
                            .ifEmpty { question.answer ?: "" }
                        viewModel.cacheAskParams(primaryQuestion, answer, false)
                        mViewBind.inputPanel.autoSend = true
                        sendQuestion(primaryQuestion, question.tags)
                        // Scroll is posted 50 ms later, after the new question has been sent, so
                        // the forced scroll can include its row.
                        mViewBind.inputPanel.postDelayed(
                            {
                                scrollToBottom(true)
                            },
                            50L
                        )
                    }
                }
            }

            // Closes this screen when the deleted conversation's id equals the one shown here.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
                this@AiDoctorChatActivity,
                ConversationDeleteEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { event: ConversationDeleteEvent ->
                if (event.conversationId == viewModel.repository.conversation?.id) {
                    finish()
                }
            }
            // Acts only when both isVip and isSvip are true; if subscribeLiveData holds no
            // message, nothing happens.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
                this@AiDoctorChatActivity,
                VipStateEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { event: VipStateEvent ->
                if (event.isVip && event.isSvip) {
                    // Retry the message that was waiting for a subscription
                    chatAdapter.viewModel.subscribeLiveData.value?.run {
                        // The held message gets status 0, is redrawn, and is asked again through
                        // the view model.
                        status = 0
                        chatAdapter.updateMessage(this)
                        viewModel.adCloseAskToAiDoctor(lifecycleScope, this)
                    }
                }
            }
            mViewBind.inputPanel.ui.run {
                // Scrolls to the bottom, forced only when the emitted value is true.
                keyboardShown.observe(this@AiDoctorChatActivity) {
                    scrollToBottom(it)
                }
                inputText.observe(this@AiDoctorChatActivity) {
                    sendQuestion(it)
                }
                // Asks the view model to add a rating message, then reports that the score choice
                // was shown.
                scoreClick.observe(this@AiDoctorChatActivity) {
                    viewModel.sendEvaluateMessage(lifecycleScope)
                    EventReport.reportEventSimple("AI_Chat_ChooseScore_Show")
                }
                // Same FAQ dialog flow as the adapter's faqClick above, started from the input
                // panel.
                faqClick.observe(this@AiDoctorChatActivity) {
                    val dialog = AiDoctorFaqDialog()
                    dialog.onFaqChosen = { question, answer ->
                        viewModel.cacheAskParams(question, answer, false)
                        mViewBind.inputPanel.autoSend = true
                        sendQuestion(question)
                    }
                    dialog.show(supportFragmentManager, "")
                }
            }
        }
    }

    /**
     * The message content must be an EvaluateMessage or the cast throws. The result is set in
     * memory, the row is redrawn, the message is saved, and then the follow-up result message is
     * sent.
     */
    private fun applyEvaluateResult(
        message: AIDoctorMessageEntity,
        r: Int
    ) {
        (message.content as MessageContent.EvaluateMessage).evaluateResult = r
        chatAdapter.updateMessage(message)
        viewModel.updateMessage(lifecycleScope, message)
        viewModel.sendEvaluateResultMessage(lifecycleScope)
    }

    /**
     * The more button is shown on the first question of a new chat, before any list update from
     * the view model would show it; the question is trimmed before asking and tags stay optional.
     */
    internal fun sendQuestion(
        q: String,
        tags: List<String>? = null
    ) {
        if (mViewBind.ivToolbarMore.isGone) {
            mViewBind.ivToolbarMore.isVisible = true
        }
        viewModel.doAskToAiDoctor(lifecycleScope, q.trim(), tags)
    }

    /**
     * 滚动到底部
     * 如果当前在底部 或者 **手动**发送新消息时(forceScroll=true)，滚动到底部
     *
     * @param forceScroll 强制滚动
     */
    private fun scrollToBottom(forceScroll: Boolean) {
        // With no items there is no last position, so this returns early.
        if (chatAdapter.itemCount == 0) return
        if (forceScroll || !mViewBind.rvChatContent.canScrollVertically(1)) {
            when (val lm = mViewBind.rvChatContent.layoutManager) {
                is LinearLayoutManager ->
                    lm.scrollToPositionWithOffset(
                        chatAdapter.itemCount - 1,
                        Int.MIN_VALUE
                    )
                else ->
                    mViewBind.rvChatContent.scrollToPosition(
                        chatAdapter.itemCount - 1
                    )
            }
        }
    }

    /**
     * Builds the chat intent: chatId, question and answer are added only when non-null, "from"
     * defaults to "AIHome_Consult", and module entry is always sent as false.
     */
    companion object Launcher {
        fun start(
            context: FragmentActivity,
            chatId: Int? = null,
            question: String? = null,
            answer: String? = null,
            from: String = "AIHome_Consult"
        ) {
            val intent = Intent(context, AiDoctorChatActivity::class.java)
            if (chatId != null) {
                intent.putExtra("conversation_id", chatId)
            }
            intent.putExtra("from", from)
            if (question != null) {
                intent.putExtra("intent_key_faq", question)
            }
            if (answer != null) {
                intent.putExtra("intent_key_answer", answer)
            }
            intent.putExtra("intent_key_module_enter", false)
            context.startActivity(intent)
        }
    }

    /**
     * Only ACTION_DOWN is checked. A tap whose window y is above the panel's top edge in the
     * window clears input focus and hides the keyboard; the event is then dispatched as usual, so
     * the tapped view still gets it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        with(mViewBind.inputPanel) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                val location = IntArray(2)
                getLocationInWindow(location)
                val yy = location[1]
                if (ev.y < yy) {
                    // Touch above the input panel hides the keyboard
                    val editText = binding.etInput
                    editText.clearFocus()
                    val imm = context.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        editText.windowToken,
                        0
                    )
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * For a module entry, skipBackAd is reset on destroy so a later chat screen offers the back ad
     * again.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (moduleEnter) {
            AdPlatformSettings.skipBackAd = false
        }
    }
}
