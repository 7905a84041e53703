/*
 * Shows the AI doctor home screen, with an FAQ list and a list of past conversations. Both lists
 * are filled by observing LiveData in the view model's uiState after requestData runs. Taps on FAQ
 * items, history rows, the consult text, the more-questions text and the history icon each report
 * an event, then open a chat, FAQ or history screen. A FloatRef is filled by a one-shot pre-draw
 * runnable on the header and read by the scroll listener. The back button skips the interstitial
 * while the shared rewardAdWatched flag is set, and onDestroy clears that flag.
 */
package com.health.luna.ui.aidoctor

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.lifecycleScope

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.health.luna.ad.AdControl
import com.health.luna.databinding.ActivityAiDoctorHomeBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.adapter.decoration.VerticalDividerItemDecoration
import com.health.luna.ui.aidoctor.adapter.AiDoctorConversationAdapter
import com.health.luna.ui.aidoctor.adapter.AiDoctorFaqAdapter
import com.health.luna.ui.aidoctor.viewmodel.AiDoctorHomeViewModel
import com.health.luna.ui.base.BaseActivity

import ads.NoOpAdCallback
import ui.pager.DensityUtils
import ui.pager.dp
import click.bindClick as click
import app.debug.AdPlatformSettings
import kotlin.jvm.internal.Ref
import app.ui.metrics.DisplayUtils
import app.ui.observers.ViewHeightRunnable
import util.WindowInsetsHelper
import util.WindowUtils
class AiDoctorHomeActivity : BaseActivity<AiDoctorHomeViewModel>() {
    companion object

    /**
     * Assigned only in getLayoutView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityAiDoctorHomeBinding

    private val faqAdapter by lazy {
        AiDoctorFaqAdapter()
    }

    /**
     * historyList and the click observation in createObserver both use this one lazily created
     * instance.
     */
    private val conversationAdapter by lazy {
        AiDoctorConversationAdapter(false)
    }

    override fun getLayoutView(): View {
        binding = ActivityAiDoctorHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowInsetsHelper.applyStatusBarMargin(0, binding.toolbar)
        applyStatusBarPadding(binding.headLayout, true)

        EventReport.reportEventSimple("Al_Home_Show")

        binding.qaList.adapter = faqAdapter
        // With nested scrolling off, flings inside the list are left to the outer scrollContainer
        // instead of scrolling the list on its own.
        binding.qaList.isNestedScrollingEnabled = false

        binding.historyList.adapter = conversationAdapter
        binding.historyList.isNestedScrollingEnabled = false

        // 使用常规分割线
        val divider = VerticalDividerItemDecoration(Utils.getApp(), DensityUtils.dpToPx(1f), ContextCompat.getColor(Utils.getApp(), R.color.c1_1), 1)
        // This gives a 1dp line in color c1_1, inset 16dp from both edges, with no extra offset
        // before the first item.
        divider.leftInset = 16.dp.toInt()
        divider.rightInset = 16.dp.toInt()
        divider.firstItemOffset = 0
        binding.historyList.addItemDecoration(divider)

        // 请求数据
        viewModel.requestData(lifecycleScope)

        binding.consultText.click {
            EventReport.reportEventSimple("AI_Home_Consult_Click")
            AiDoctorChatActivity.Launcher.start(this@AiDoctorHomeActivity)
        }
        binding.qaMoreText.click {
            EventReport.reportEventSimple("AI_Home_MoreQuestion_Click")
            val intent = Intent(this@AiDoctorHomeActivity, AiDoctorFaqActivity::class.java)
            intent.putExtra("from", 0)
            startActivity(intent)
        }
        binding.toolbarHistoryImage.click {
            EventReport.reportEventSimple("AI_Home_History_Click")
            startActivity(Intent(this@AiDoctorHomeActivity, AiDoctorHistoryActivity::class.java))
        }
        binding.toolbarBackImage.click {
            onBackPressed()
        }
        // Shared between the pre-draw listener on the header and the scroll listener
        val fromSize = Ref.FloatRef()
        // OneShotPreDrawListener runs the runnable once, on the first pre-draw after layout, and
        // then removes itself. So fromSize is filled only once the header has been measured, and
        // scroll events before that see the FloatRef's initial 0f.
        OneShotPreDrawListener.add(binding.headLayout, ViewHeightRunnable(binding.headLayout, fromSize))
        binding.scrollContainer.setOnScrollChangeListener(
            androidx.camera.core.processing.a_2(19, fromSize, this@AiDoctorHomeActivity)
        )

        binding.fabTop.click {
            EventReport.reportEventSimple("AI_Home_Top_Click")
            binding.scrollContainer.smoothScrollTo(0, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.requestData(lifecycleScope)
    }

    override fun createObserver() {
        // faqs and conversations are taken from the uiState value current at this call.
        with(viewModel.uiState.value) {
            faqs.observe(this@AiDoctorHomeActivity) { result ->
                faqAdapter.setDiffNewData(result.toMutableList(), null)
            }

            conversations.observe(this@AiDoctorHomeActivity) { result ->
                conversationAdapter.setDiffNewData(result.toMutableList(), null)
                // An empty result hides both the history header and its list. Any data shows both
                // again.
                if (result.isEmpty()) {
                    binding.historyLayout.visibility = View.GONE
                    binding.historyList.visibility = View.GONE
                } else {
                    binding.historyLayout.visibility = View.VISIBLE
                    binding.historyList.visibility = View.VISIBLE
                }
            }
        }

        faqAdapter.ui.value.faqClick.observe(this) {
            EventReport.reportEventSimple("AI_Home_Question_Click")
            // The question and answer are resolved from their localized maps before the chat
            // screen opens.
            AiDoctorChatActivity.Launcher.start(
                context = this@AiDoctorHomeActivity,
                question =  DisplayUtils.getLocalizedString(it.questionMap),
                answer = DisplayUtils.getLocalizedString(it.answerMap),
                from = "AIHome_Question"
            )
        }

        conversationAdapter.ui.value.conversationClick.observe(this) {
            // Rows without an id are ignored, so no event is sent and no chat opens. The id is
            // narrowed with toInt for chatId.
            it.id?.let { id ->
                EventReport.reportEventSimple("AI_Home_HistoryRecord_Click")
                AiDoctorChatActivity.Launcher.start(
                    context = this@AiDoctorHomeActivity,
                    chatId = id.toInt(),
                    from = "AIHome_History",
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the window is set up before the base class's
        // creation steps.
        WindowUtils.setupWindow(window)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This clears the flag that AiDoctorResendAdCallback sets after a rewarded ad succeeds.
        AdPlatformSettings.rewardAdWatched = false
    }

    override fun onBackPressed() {
        EventReport.reportEventSimple("AI_Home_Back_Click")
        // No interstitial on leaving once a rewarded ad was watched
        if (AdPlatformSettings.rewardAdWatched) {
            finish()
            return
        }

        // The activity finishes when the interstitial starts or when setMuted is called, whatever
        // its success value.
        AdControl.showInterIfAllowed(
            this,
            "AI_Back",
            object : NoOpAdCallback() {
                override fun onStart() {
                    finish()
                }

                override fun setMuted(success: Boolean) {
                    finish()
                }
            }
        )
    }
}
