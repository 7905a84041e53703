/*
 * Shows the AI doctor FAQ list and opens a chat preloaded with the tapped question and answer.
 * initData sets up the toolbar, attaches the adapter and asks the view model for FAQs.
 * createObserver pushes each loaded list into the adapter and turns adapter clicks into a tracked
 * navigation.
 */
package com.health.luna.ui.aidoctor

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.ActivityAiDoctorFaqBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.aidoctor.adapter.AiDoctorFaqAdapter
import com.health.luna.ui.aidoctor.viewmodel.AiDoctorFaqViewModel
import com.health.luna.ui.base.ToolbarActivity
import ui.pager.dpToPx
import app.ui.metrics.DisplayUtils

class AiDoctorFaqActivity : ToolbarActivity<AiDoctorFaqViewModel>() {
    override fun getToolbarColor(): Int = R.color.c1_1

    override fun createObserver() {
        super.createObserver()
        viewModel.uiState.value.run {
            // Each emission is copied into a new mutable list and diffed against the adapter's
            // current contents.
            faqs.observe(this@AiDoctorFaqActivity) { faqList ->
                faqAdapter.setDiffNewData(faqList.toMutableList(), null)
            }
        }

        faqAdapter.ui.value.run {
            faqClick.observe(this@AiDoctorFaqActivity) { faq ->
                EventReport.reportEventSimple("AI_FAQ_Question_Click")
                AiDoctorChatActivity.start(this@AiDoctorFaqActivity,
                    question = DisplayUtils.getLocalizedString(faq.questionMap),
                    answer = DisplayUtils.getLocalizedString(faq.answerMap), from = "AI_FAQ")
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // toolbar
        setToolbarTitle(getString(R.string.App_Ai6))
        setToolbarColor(ContextCompat.getColor(this, R.color.c1))
        setToolbarAlpha(0f)

        EventReport.reportEventSimple("AI_FAQ_Show")

        // faq list
        faqAdapter.addFooterView(View(this).apply {
            // A 1 px wide, 12 dp tall blank footer that leaves space below the last FAQ.
            layoutParams = ViewGroup.LayoutParams(1, 12.dpToPx())
        })
        mViewBind.rvFaq.adapter = faqAdapter
        viewModel.requestFaqs(lifecycleScope)
    }

    override fun getContentView(): View = mViewBind.root

    /**
     * Created on first access and shared by the footer setup, the list and the click observer.
     */
    private val faqAdapter by lazy { AiDoctorFaqAdapter() }

    lateinit var mViewBind: ActivityAiDoctorFaqBinding
    override fun getLayoutView(): View {
        // The binding is stored before super.getLayoutView() runs, so getContentView can return
        // its root if called from there.
        return ActivityAiDoctorFaqBinding.inflate(layoutInflater).also {
            mViewBind = it
        }.run { super.getLayoutView() }
    }
}
