/*
 * Runs the AI doctor chat screen. It loads a conversation and its stored messages, sends the
 * user's questions through AiDoctorChatRepository, and reports every new, changed or deleted
 * message through the LiveData fields of UiState. Each public call starts a coroutine on the
 * screen's lifecycle scope, calls repository suspend functions, and posts the results. State is
 * shared through the repository's conversation, lastQuestion, pendingQuestion, answering and
 * answerCount, plus the current ask job and two atomic flags. captureRV also exports the chat list
 * as paged screenshots to the gallery.
 */
package com.health.luna.ui.aidoctor.viewmodel

import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityStackManager
import app.event.ConversationDeleteEvent
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.db.table.AIDoctorMessageEntity
import com.health.luna.db.table.MessageContent
import com.health.luna.repository.AiDoctorChatRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.utils.capture.CapturePictureUtils
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore
import chat.AiDoctorChatItem
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiDoctorChatViewModel : BaseViewModel() {
    var lastMessage: AIDoctorMessageEntity? = null
    val repository: AiDoctorChatRepository = AiDoctorChatRepository()
    /**
     * Created on first access, so the screen and this class share one UiState instance.
     */
    val ui: UiState by lazy {
        UiState()
    }
    private var askJob: Job? = null
    /**
     * Polled by the repository while it answers. deleteMessage sets it to true and each new ask
     * resets it to false.
     */
    private val askCancelled = AtomicBoolean(false)
    /**
     * Guards retryAskToAiDoctor so that only one retry runs until the repository reports a state
     * change.
     */
    private val retrying = AtomicBoolean(false)

    /**
     * The order matters: initConversation must finish first, because loadChatMessage and
     * fakeReceiveFirstMessage both read repository.conversation.
     */
    fun initData(lifecycleScope: LifecycleCoroutineScope, conversationType: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            repository.initConversation(conversationType)
            loadChatMessage()
            fakeReceiveFirstMessage()
        }
    }

    private suspend fun fakeReceiveFirstMessage() {
        // A non-null conversation means earlier messages exist, so no greeting message is
        // injected.
        if (repository.conversation != null) {
            //已经不是第一次了
            return
        }

        repository.checkFirstMessage()
        val links = repository.loadLinkQuestions(null)
        val message = repository.receiverMessageWithFirst(links)

        // postValue is used because this runs on the IO dispatcher.
        ui.messageLiveData.postValue(message)
        // lastQuestion is the value stored by cacheAskParams, shown to the user as a toast.
        repository.lastQuestion?.let {
            ui.toastLiveData.postValue(it)
        }
    }

    private suspend fun loadChatMessage() {
        val messages = repository.loadChatMessage()
        val chatItems = messages.map {
            AiDoctorChatItem(it)
        }
        ui.messageListLiveData.postValue(chatItems)
        val conversation = repository.conversation
        // A conversation with id -1 always reports that no rewarded-ad message exists, without
        // scanning the items.
        if (conversation != null && conversation.id == -1) {
            ui.hasRewardedAdLiveData.postValue(false)
            return
        }
        //是否有看广告的消息
        val hasRewardedAdMessage = chatItems.any {
            it.message.direct == 1
                    && it.message.status == 1
                    && it.message.content?.msgType == 1
        }
        ui.hasRewardedAdLiveData.postValue(hasRewardedAdMessage)
    }

    fun doAskToAiDoctor(lifecycleScope: LifecycleCoroutineScope, text: String, linkQuestions: List<String>?) {
        // Reset here so that a cancel left over from an earlier deleteMessage does not stop this
        // ask.
        askCancelled.set(false)
        // The job is stored so that deleteMessage can cancel it.
        askJob = lifecycleScope.launch {
            EventReport.reportEventPairs("Sum_AIConsulting_Ask", Pair("time", repository.startTime))
            val localMessage = repository.sendMessage(text)
            // The user's own message is posted before the reply is requested, so it appears at
            // once.
            ui.messageLiveData.postValue(localMessage)

            val links = repository.loadLinkQuestions(linkQuestions)
            val waitMessage = repository.receiverMessage(localMessage, links)
            ui.messageLiveData.postValue(waitMessage)
            //见广告的消息
            if (waitMessage.status == 3) {
                EventReport.reportEventSimple("AI_Chat_RewardedAd_Show")
                return@launch
            }
            //无网络
            if (waitMessage.status == 2) {
                EventReport.reportEventSimple("AI_Chat_NoNetwork_Show")
                return@launch
            }

            // The first lambda is polled for cancellation and the second receives each state
            // change of waitMessage.
            repository.doAskToAiDoctor(text, waitMessage, {
                askCancelled.get()
            }, {
                //state change
                ui.updateMessageLiveData.postValue(it)
            })
        }
    }

    /**
     * Resumes an answer after an ad closes. Only link-question content carries replayContent, so
     * any other content type returns without asking.
     */
    fun adCloseAskToAiDoctor(lifecycleScope: LifecycleCoroutineScope, receiverMessage: AIDoctorMessageEntity) {
        lifecycleScope.launch {
            val content = receiverMessage.content
            //链接点击回复消息
            val replayContent = (content as? MessageContent.AnswerLinkQuestionMessage)?.replayContent ?: return@launch
            // answering is set before the call, which the normal ask path leaves to the
            // repository.
            repository.answering = true
            repository.doAskToAiDoctor(replayContent, receiverMessage) {
                ui.updateMessageLiveData.postValue(it)
            }
        }
    }

    fun retryAskToAiDoctor(lifecycleScope: LifecycleCoroutineScope, receiverMessage: AIDoctorMessageEntity) {
        // While a retry is running, further taps are ignored.
        if (retrying.get()) return
        retrying.set(true)
        lifecycleScope.launch {
            val content = receiverMessage.content
            val messageLinkContent = content as? MessageContent.AnswerLinkQuestionMessage

            if (messageLinkContent == null) {
                // The flag is cleared on this early exit too; without this, every later retry
                // would be ignored.
                retrying.set(false)
                return@launch
            }
            //去提问
            val question = messageLinkContent.replayContent
            val oldStatus = receiverMessage.status
            repository.doAskToAiDoctor(question, receiverMessage) {
                // The flag clears on the first callback. The UI is notified only when the status
                // differs from the one held before the retry.
                retrying.set(false)
                if (oldStatus != it.status){
                    ui.updateMessageLiveData.postValue(it)
                }
            }
        }
    }

    fun updateMessage(lifecycleScope: LifecycleCoroutineScope, vararg messageEntitys: AIDoctorMessageEntity) {
        lifecycleScope.launch {
            // The spread copies the vararg into a new Array for the repository call.
            repository.updateDoctorMessage(arrayOf(*messageEntitys))
        }
    }

    fun deleteConversation(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch {
            repository.deleteConversation()
            // The id is read after the delete. The app-wide ConversationDeleteEvent is posted only
            // when a conversation exists.
            val id = repository.conversation?.id
            if (id != null){
                val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                core.postEvent(ConversationDeleteEvent(id), ConversationDeleteEvent::class.java.name)
            }
            ToastUtils.showShort(R.string.App_Delete3)
        }
    }

    fun deleteMessage(lifecycleScope: LifecycleCoroutineScope, messageId: Int) {
        // The flag is set before the job is cancelled, so the repository's cancel check also stops
        // an answer in progress.
        askCancelled.set(true)
        askJob?.cancel()
        lifecycleScope.launch {
            repository.deleteMessage(messageId)
            ui.deleteMessageIdLiveData.postValue(messageId)
        }
    }

    fun sendEvaluateMessage(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch {
            val message = repository.sendEvaluateMesssage()
            ui.messageLiveData.postValue(message)
        }
    }

    fun sendEvaluateResultMessage(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch {
            val message = repository.sendEvaluateResultMesssage()
            ui.messageLiveData.postValue(message)
        }
    }

    fun captureRV(
        lifecycleScope: LifecycleCoroutineScope,
        bgContent: LinearLayout,
        bgDrawable: Drawable,
        rvChatContent: RecyclerView
    ) {
        // Set through value on the main thread before the work moves to IO.
        ui.loadingLiveData.value = true
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                var isSaveSuccess = true
                // With no adapter there are no pages, and the success toast is shown.
                rvChatContent.adapter?.also { adapter ->
                    val totalItemCount = adapter.itemCount
                    // Ceiling division. For example, 25 items with a page size of 10 give 2 + 1 =
                    // 3 pages, starting at items 0, 10 and 20.
                    val totalPages = totalItemCount / CapturePictureUtils.defaultItemCount +
                            (if (adapter.itemCount % CapturePictureUtils.defaultItemCount != 0) 1 else 0)

                    for (pageIndex in 0 until totalPages) {
                        val startItemIndex = pageIndex * CapturePictureUtils.defaultItemCount
                        val isLastPage = (pageIndex == totalPages - 1)

                        val bitmap = CapturePictureUtils.snapshotByRecyclerView(bgContent, bgDrawable, rvChatContent, startItemIndex, isLastPage)
                        if (bitmap != null) {
                            CapturePictureUtils.saveBitmapToGallery(CustomApp.instance.applicationContext, bitmap)
                        } else {
                            // A failed page marks the whole save as failed, but the remaining
                            // pages are still captured.
                            isSaveSuccess = false
                        }
                    }
                    // Runs once, after all pages have been saved.
                    CapturePictureUtils.clearBitmapPool()
                }
                // The toast and the LiveData write need the main thread.
                withContext(Dispatchers.Main) {
                    // Falls back to the application context wrapper when no activity is on the
                    // stack.
                    val toastContext = ActivityStackManager.getCurrentActivity()
                        ?: CustomApp.getContextWrapper()
                    when (isSaveSuccess) {
                        true -> ToastUtils.showShort(toastContext.getString(R.string.App_Toast2))
                        else -> ToastUtils.showShort(toastContext.getString(R.string.App_Toast3))
                    }
                    ui.loadingLiveData.value = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    val toastContext = ActivityStackManager.getCurrentActivity()
                        ?: CustomApp.getContextWrapper()
                    ToastUtils.showShort(toastContext.getString(R.string.App_Toast3))
                    ui.loadingLiveData.value = false
                }
            }
        }
    }

    /**
     * Stores the FAQ and its answer for later asks. The first call on each calendar day with a
     * non-empty FAQ and a network connection sets answerCount to -1.
     */
    fun cacheAskParams(faq: String, answer: String, hasNetwork: Boolean) {
        repository.lastQuestion = faq
        repository.pendingQuestion = answer
        val date = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
        // The date in the key gives each day its own flag. A missing key reads as true, so the
        // first eligible call of the day passes.
        val key = "key_ai_doctor_one_day_ask_change_$date"

        if (faq.isNotEmpty() && hasNetwork && MmkvStore.getBoolean(key, true)) {
            repository.answerCount = -1
            MmkvStore.putBoolean(key, false, false)
        }
    }

    /**
     * Holds the LiveData streams that the chat screen observes.
     */
    class UiState {
        //消息改变通知
        val messageLiveData = MutableLiveData<AIDoctorMessageEntity>()

        //消息状态变更通知
        val updateMessageLiveData = MutableLiveData<AIDoctorMessageEntity>()

        //按item通知列表为更新
        val messageListLiveData = MutableLiveData<List<AiDoctorChatItem>>()

        /**
         * Carries the id of a message that deleteMessage has removed.
         */
        val deleteMessageIdLiveData = MutableLiveData<Int>()

        /**
         * True while captureRV is saving pages and false once it has finished or failed.
         */
        val loadingLiveData = MutableLiveData<Boolean>()

        /**
         * Tells whether the loaded history contains a rewarded-ad message.
         */
        val hasRewardedAdLiveData = MutableLiveData<Boolean>()
        /**
         * Receives the cached lastQuestion when the greeting is injected.
         */
        val toastLiveData = MutableLiveData<String>()
    }
}
