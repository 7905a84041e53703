/*
 * Shows a bottom dialog with an animated robot and a wheel of FAQ questions that scrolls by
 * itself, then opens the chat screen with the chosen question and its answer. When the dialog
 * opens, requestFaqData runs on the IO dispatcher and fills the local FAQ table, from the server
 * if the table is empty. It then calls loopAiAskQuestion, which loads the FAQs for the user's
 * goal, fills the wheel on the main thread and starts the auto-scroll loop. Wheel callbacks keep
 * selectedPosition current, and the Go button reads currentList at that index, so Go does nothing
 * until a load has set currentList.
 */
package com.health.luna.ui.aidoctor.dialog

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.CustomApp
import com.health.luna.business.BusinessRepository
import com.health.luna.databinding.DialogAiDoctorBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.AiDoctorFaqEntity
import com.health.luna.repository.AiDoctorRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.aidoctor.AiDoctorChatActivity
import com.health.luna.ui.aidoctor.widget.AiDoctorWheelView
import com.health.luna.ui.base.BaseBottomDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.activity.ActivityStackManager
import click.bindClick as click
import app.ui.metrics.DisplayUtils
import wheel.OnWheelChangedListener

/**
 * fromHome only picks the entry label passed to the chat screen: "Home" when true, "AI_dialog"
 * otherwise.
 */
class AiDoctorDialog(private val fromHome: Boolean = true) : BaseBottomDialogFragment() {

    private var binding: DialogAiDoctorBinding? = null
    /**
     * Index into currentList, written by the wheel's onItemSelected; it stays 0 until the user or
     * the auto-scroll changes the selection.
     */
    private var selectedPosition = DEFAULT_POSITION
    /**
     * Assigned only in loopAiAskQuestion when the loaded list is non-empty, which is why the Go
     * handler checks isInitialized first.
     */
    private lateinit var currentList: List<AiDoctorFaqEntity>
    private var question: String? = null
    private var answer: HashMap<String, String>? = null
    /**
     * The running FAQ load; loopAiAskQuestion starts no new load while this job is active.
     */
    private var loopJob: Job? = null
    /**
     * The auto-scroll coroutine; it is cancelled when the user starts scrolling the wheel by hand.
     */
    private var loopViewJob: Job? = null
    private val shownFaqs = LinkedHashSet<AiDoctorFaqEntity>()
    private val repository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AiDoctorRepository
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding turns any later binding?. access from a coroutine into a no-op
        // instead of touching views that no longer exist.
        binding = null
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = DialogAiDoctorBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventReport.reportEventSimple("AI_Show")
        // Runs on IO because it reads the database and may call the server.
        lifecycleScope.launch(Dispatchers.IO) {
            requestFaqData()
        }
        binding?.apply {
            // The robot starts invisible at zero scale, and three 1000 ms animators fade it and
            // grow it to full size together.
            lottieRobot.apply {
                alpha = 0f
                scaleX = 0f
                scaleY = 0f
                val alpha = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).apply {
                    duration = 1000
                }
                val scaleX = ObjectAnimator.ofFloat(this, "scaleX", 0f, 1f).apply {
                    duration = 1000
                }
                val scaleY = ObjectAnimator.ofFloat(this, "scaleY", 0f, 1f).apply {
                    duration = 1000
                }
                alpha.start()
                scaleX.start()
                scaleY.start()
            }
            aiDoctorWheelView.apply {
                setOnWheelChangedListener(object : OnWheelChangedListener {
                    override fun onScrollStarted() {
                    }

                    override fun onItemSelected(position: Int) {
                        selectedPosition = position
                    }

                    override fun onScrollStopped() {

                    }

                    override fun onScrollFinished() {

                    }
                })
                ivClose.setOnClickListener {
                    dismiss()
                }
                // A tap on the wheel itself acts like a tap on Go.
                click {
                    tvGo.performClick()
                }
                tvGo.click {
                    if (this@AiDoctorDialog::currentList.isInitialized) {
                        EventReport.reportEventSimple("AI_Ask_Click")
                        // Uses the last reported wheel position; for example, position 2 opens the
                        // chat with the third FAQ's localized question and answer.
                        val curFaq = currentList[selectedPosition]
                        question = DisplayUtils.getLocalizedString(curFaq.questionMap)
                        answer = curFaq.answerMap
                        (if (fromHome) "Home" else "AI_dialog").also { entry ->
                            AiDoctorChatActivity.Launcher.start(requireActivity(), null, question, DisplayUtils.getLocalizedString(answer), entry)
                        }
                        dismiss()
                    }
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_POSITION = 0

        /**
         * Loads the FAQs for the user's goal and starts the wheel rotation, unless a load is already running.
         */
        fun loopAiAskQuestion(dialog: AiDoctorDialog, needDelay: Boolean = false, delayMillis: Long = 10000L) {
            // The check is true both when no job exists yet and when the previous job has
            // finished, so only a call made during a running load is dropped.
            if (dialog.loopJob?.isActive != true) {
                dialog.loopJob = dialog.lifecycleScope.launch(Dispatchers.IO) {
                    if (needDelay) {
                        delay(delayMillis)
                    }
                    val goal = BusinessRepository.getGoal().goal
                    // A null or empty result shows a toast and closes the dialog instead of
                    // leaving the wheel empty.
                    dialog.repository.loadFaqByGoal(goal).also { faqs ->
                        if (!faqs.isNullOrEmpty()) {
                            dialog.currentList = faqs
                            withContext(Dispatchers.Main) {
                                dialog.binding?.apply {
                                    aiDoctorWheelView.setData(dialog.currentList.map { DisplayUtils.getLocalizedString(it.questionMap) })
                                    // A manual scroll pauses the timed scrolling, and scrolling
                                    // resumes when the manual scroll ends.
                                    aiDoctorWheelView.stateListener = object : AiDoctorWheelView.WheelStateListener {
                                        override fun onScrollStart() {
                                            dialog.loopViewJob?.cancel()
                                        }

                                        override fun onScrollEnd() {
                                            dialog.loopView()
                                        }
                                    }
                                }
                                // With true, the wheel scrolls at once and then every 2 seconds.
                                dialog.loopView(true)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                // Uses the current activity for the string, or the app context
                                // wrapper if there is none.
                                val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                                ToastUtils.showShort(context.getString(R.string.App_AddFree_2))
                                dialog.dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Launches on the lifecycle scope's default main dispatcher and keeps calling startScroll
     * every 2000 ms until the job is cancelled or the lifecycle ends.
     */
    private fun loopView(startScroll: Boolean = false) {
        if (startScroll) {
            binding?.aiDoctorWheelView?.startScroll()
        }
        loopViewJob = lifecycleScope.launch {
            while (isActive) {
                delay(2000)
                binding?.aiDoctorWheelView?.startScroll()
            }
        }
    }

    private suspend fun requestFaqData(isLocal: Boolean = true) {
        // If the local table already has rows, the server is skipped and the wheel loads from
        // local data.
        if (isLocal) {
            SQLDatabase.getInstance().getAIDoctorFaqDao().queryAllFaq().also { local ->
                if (!local.isNullOrEmpty()) {
                    loopAiAskQuestion(this@AiDoctorDialog)
                    return
                }
            }
        }
        repository.loadHistoryQaFromServer().also { result ->
            result.error?.also {
                it.printStackTrace()
                loopAiAskQuestion(this@AiDoctorDialog)
                return
            }
            // A null payload falls through the elvis branch, so the wheel is still loaded.
            result.data?.data?.filterNotNull()?.also { faqs ->
                SQLDatabase.getInstance().getAIDoctorFaqDao().queryAllFaq().apply {
                    // The size check settles most differences quickly, and the equality check
                    // catches lists of the same length with changed content; in either case
                    // shownFaqs is reset.
                    if (size != faqs.size || this != faqs) {
                        shownFaqs.clear()
                    }
                }
                // Stores the server list before the load, so loadFaqByGoal can see it.
                SQLDatabase.getInstance().getAIDoctorFaqDao().insertOrUpdate(faqs)
                loopAiAskQuestion(this@AiDoctorDialog)
            } ?: loopAiAskQuestion(this@AiDoctorDialog)
        }
    }
}
