/*
 * Runs a three-page ask-and-answer screen inside one activity. The pages are an intro, a page for
 * typing a question and a page showing the answer, and they are switched by fading layouts in and
 * out while currentPage tracks which one is showing. A question's answer is fetched from
 * AnswerProvider on the IO dispatcher and stored in answerCache. Both the VIP path and
 * dealTwoGoAnswer read that cache under the same lock before fetching again. Back presses and the
 * back icon share one callback that reports the page being closed, then either finishes or shows
 * an interstitial depending on isAdWatched.
 */
package com.health.luna.business.answer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ad.AdControl
import com.health.luna.databinding.ActivityAnswerBinding
import com.health.luna.network.UserControl
import com.health.luna.repository.FunctionUseRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.calendar.widget.CalendarHelper
import f6.AnswerProvider
import answer.AnswerLengthFilter
import util.WindowInsetsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType
import click.bindClick as click
import util.WindowUtils
import app.event.CalendarEvent

class AnswerActivity : BaseActivity<BaseViewModel>() {
    companion object {
        private const val KEY_FROM_HOME = "extra_key_from_home"

        /**
         * The flag travels as a Boolean extra, and isFromHome reads it back with false as the
         * default when it is absent.
         */
        fun start(context: Context, isFromHome: Boolean) {
            Intent(context, AnswerActivity::class.java).apply {
                putExtra(KEY_FROM_HOME, isFromHome)
                context.startActivity(this)
            }
        }
    }

    /**
     * This is read lazily, after the intent is available, and is used only on the exit path to
     * decide whether CalendarEvent(13) is posted before finishing.
     */
    val isFromHome by lazy {
        intent.getBooleanExtra(KEY_FROM_HOME, false)
    }

    // 1 = home page, 2 = ask page, 3 = answer page
    private var currentPage = 1
    lateinit var binding: ActivityAnswerBinding

    override fun getLayoutView(): View {
        binding = ActivityAnswerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowUtils.setupWindow(window)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.backIcon)

        EventReport.reportEventSimple("Book_Home_Show")
        FunctionUseRepository.recordUse(FunctionUseRepository.FunctionType.Answer)

        // Registering with the dispatcher routes system back through this block, and the back icon
        // calls it directly, so both exits behave the same. Page 1 and page 2 get their own
        // events, and any other value, including 3, reports the answer-page close.
        val callback = onBackPressedDispatcher.addCallback {
            when (currentPage) {
                1 -> {
                    EventReport.reportEventSimple("Book_Home_Close_Click")
                }
                2 -> {
                    EventReport.reportEventSimple("Book_Ask_Close_Click")
                }
                else -> {
                    EventReport.reportEventSimple("Book_Answer_Close_Click")
                }
            }
            // isAdWatched starts false and this class never assigns it, so here it decides between
            // finishing and showing the interstitial with AnswerExitListener.
            if (isAdWatched) {
                if (isFromHome) {
                    CalendarHelper.postEvent(
                        CalendarEvent::class.java,
                        "T::class.java.name",
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(),
                        CalendarEvent(13)
                    )
                }
                finish()
            } else {
                AdControl.showInter(this@AnswerActivity, "AofbookBack", AnswerExitListener(this@AnswerActivity))
            }
        }

        binding.backIcon.click {
            callback.handleOnBackPressed()
        }

        binding.oneLayout.goText.click {
            EventReport.reportFunctionUse("BookofAnswers")
            EventReport.reportEventSimple("Book_Home_Ask_Click")
            currentPage = 2
            // The layout is set to GONE only in the end action, so the fade stays visible for the
            // full animDuration before the layout stops taking space.
            binding.oneLayout.root.animate().setDuration(animDuration).alpha(0f).withEndAction {
                binding.oneLayout.root.visibility = View.GONE
            }
            val twoLayout = binding.twoLayout
            twoLayout.questionEdit.setText("")
            twoLayout.root.alpha = 0f
            twoLayout.root.visibility = View.VISIBLE
            twoLayout.root.animate().setDuration(animDuration).alpha(1f)
            EventReport.reportEventSimple("Book_Ask_Show")
        }

        binding.twoLayout.goLayout.click {
            EventReport.reportEventSimple("Book_Ask_Ask_Click")
            val question = binding.twoLayout.questionEdit.text?.toString()
            // A null or empty question only shows the hint toast; no fetch, ad or page change
            // happens.
            if (!question.isNullOrEmpty()) {
                // Prefetch the answer so it is cached once the page switches
                lifecycleScope.launch(Dispatchers.IO) {
                    // A null answer is not cached, so a later read for the same question falls
                    // back to a fresh fetch.
                    val answer = AnswerProvider.getAnswer(question)
                    if (answer != null) {
                        synchronized(answerCache) { answerCache[question] = answer }
                    }
                }
                // If the prefetch has not finished yet, or stored nothing, the cache read misses
                // and AnswerProvider is called a second time for the same question.
                if (UserControl.isVip()) {
                    lifecycleScope.launch {
                        hideAskPage()
                        // Waiting exactly animDuration (1000 ms) lets the ask page finish fading
                        // out before the answer sequence starts.
                        delay(animDuration)
                        lifecycleScope.launch(Dispatchers.IO) {
                            val answer = synchronized(answerCache) { answerCache[question] }.takeIf {
                                !it.isNullOrEmpty()
                            } ?: AnswerProvider.getAnswer(question)
                            if (answer != null) {
                                // View changes hop back to Main, while the fetch stays on IO.
                                withContext(Dispatchers.Main) {
                                    two2three(answer)
                                }
                            } else {
                                withContext(Dispatchers.Main) {
                                    // false keeps the typed question so the user can retry without
                                    // retyping.
                                    showAskPage(false)
                                    ToastUtils.showShort(getString(R.string.App_Ask_fail))
                                }
                            }
                        }
                    }
                } else {
                    // Non-VIP users get no answer here; the question is handed to AnswerAdListener
                    // along with the activity.
                    AdControl.showReward(this, "Answer_See", AnswerAdListener(this, question))
                }
            } else {
                ToastUtils.showShort(getString(R.string.App_Ask_Hint))
            }
        }
        binding.twoLayout.questionEdit.filters = arrayOf(AnswerLengthFilter(this))


        binding.threeLayout.goText.click {
            EventReport.reportEventSimple("Book_Answer_AskAgain_Click")
            showAskPage(true)
        }

        currentPage = 1
        val oneLayout = binding.oneLayout
        oneLayout.root.alpha = 0f
        oneLayout.root.visibility = View.VISIBLE
        oneLayout.root.animate().setDuration(animDuration).alpha(1f)

        // A reward ad is loaded at start and again in every showAskPage call, so one is requested
        // before each ask.
        AdControl.loadAdDefault(ADType.REWARD)

    }

    /**
     * Keyed by the exact question text and never cleared, so asking the same question again reuses
     * the stored answer. It is written from IO coroutines, so every read and write locks on the
     * map itself.
     */
    internal val answerCache = hashMapOf<String, String>()
    var isAdWatched = false
    private val animDuration = 1000L

    fun showAskPage(clearQuestion: Boolean) {
        currentPage = 2
        AdControl.loadAdDefault(ADType.REWARD)
        // The answer page fades out and is set to GONE at the end, the same pattern the intro
        // uses.
        binding.threeLayout.root.animate().setDuration(animDuration).alpha(0f).withEndAction {
            binding.threeLayout.root.visibility = View.GONE
        }
        val twoLayout = binding.twoLayout
        if (clearQuestion) {
            twoLayout.questionEdit.setText("")
        }
        twoLayout.root.alpha = 0f
        twoLayout.root.visibility = View.VISIBLE
        twoLayout.root.animate().setDuration(animDuration).alpha(1f)
        EventReport.reportEventSimple("Book_Ask_Show")
    }

    fun hideAskPage() {
        binding.twoLayout.root.animate().setDuration(animDuration).alpha(0f).withEndAction {
            binding.twoLayout.root.visibility = View.GONE
        }
        // Clearing the text means an old answer never flashes while the answer page fades in,
        // because two2three sets the new text only after its fade ends.
        binding.threeLayout.answerText.text = ""
    }

    /**
     * This must run on Main because it touches views. The book animation plays, then 2500 ms pass,
     * then a 500 ms fade runs, so the answer appears about 3000 ms after the call.
     */
    internal suspend fun two2three(answer: String) {
        currentPage = 3
        binding.bookAnimation.playAnimation()
        delay(2500)
        val threeLayout = binding.threeLayout
        threeLayout.root.alpha = 0f
        threeLayout.root.visibility = View.VISIBLE
        threeLayout.root.animate().setDuration(500).alpha(1f).withEndAction {
            binding.threeLayout.answerText.text = answer
        }
        EventReport.reportEventSimple("Book_Answer_Show")
    }

    override fun onDestroy() {
        // The animation is cancelled before super.onDestroy so it stops playing once the activity
        // goes away.
        binding.bookAnimation.cancelAnimation()
        super.onDestroy()
    }

}

/**
 * After the reward ad: the answer the prefetch cached, or asked again, goes on the answer page; with
 * none the ask page comes back with the question kept.
 */
internal suspend fun dealTwoGoAnswer(activity: AnswerActivity, question: String) {
    // This follows the same rule as the VIP path: a non-empty cached answer wins, otherwise it
    // fetches. The fetch runs on the caller's dispatcher.
    val answer = synchronized(activity.answerCache) { activity.answerCache[question] }.takeIf { !it.isNullOrEmpty() } ?: AnswerProvider.getAnswer(question)
    // The delay inside two2three suspends within this Main context, so toast and page changes stay
    // on the main thread.
    withContext(Dispatchers.Main) {
        if (answer != null) {
            activity.two2three(answer)
        } else {
            activity.showAskPage(false)
            ToastUtils.showShort(activity.getString(R.string.App_Ask_fail))
        }
    }
}
