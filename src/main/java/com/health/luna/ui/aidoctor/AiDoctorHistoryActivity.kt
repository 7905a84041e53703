/*
 * Lists past AI doctor conversations, lets the user open one in the chat screen or delete it after
 * a confirmation dialog, and shows an empty-state view when none remain. initData and onResume
 * both ask the view model to load conversations. The observer in createObserver diffs each result
 * into the adapter and toggles the empty view, while the adapter's delete and click streams drive
 * the dialog and the navigation.
 */
package com.health.luna.ui.aidoctor

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.ActivityAiDoctorHistoryBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.aidoctor.adapter.AiDoctorConversationAdapter
import com.health.luna.ui.aidoctor.viewmodel.AiDoctorHistoryViewModel
import com.health.luna.ui.base.ToolbarActivity
import com.health.luna.ui.dialog.CommonTipDialog
import ui.pager.dpToPx
import tint.TintImageUtil

class AiDoctorHistoryActivity : ToolbarActivity<AiDoctorHistoryViewModel>() {

    override fun initData(savedInstanceState: Bundle?) {
        // toolbar
        setToolbarTitle(getString(R.string.App_History))
        setToolbarColor(ContextCompat.getColor(this, R.color.c1_1))
        setToolbarAlpha(0f)

        EventReport.reportEventSimple("AI_History_Show")

        // chat history list
        viewModel.requestData(lifecycleScope)
        // A 12 dp blank footer adds space after the last conversation.
        conversationAdapter.addFooterView(View(this).apply {
            layoutParams = ViewGroup.LayoutParams(1, 12.dpToPx())
        })
        mViewBind.rvHistory.adapter = conversationAdapter

        // empty
        with(mViewBind.empty) {
            ivIcon.setImageResource(R.drawable.svg_ai_doctor_clock)
            // Tints the clock icon with c3; the empty view's visibility is set only by the
            // conversations observer.
            TintImageUtil.setTintWithList(ContextCompat.getColor(ivIcon.context, R.color.c3), ivIcon)
        }
    }


    override fun getContentView(): View = mViewBind.root

    override fun getToolbarColor(): Int = R.color.c1_1

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the foreground, so the list reflects changes made while this
        // screen was hidden, such as during a chat opened from it.
        viewModel.requestData(lifecycleScope)
    }

    override fun createObserver() {
        super.createObserver()
        // history list
        viewModel.uiState.value.run {
            conversations.observe(this@AiDoctorHistoryActivity) { conversations ->
                conversationAdapter.setDiffNewData(conversations.toMutableList(), null)
                // An empty list shows the empty view, and any other list hides it.
                mViewBind.empty.root.isVisible = conversations.isEmpty()
            }
        }

        // delete
        conversationAdapter.ui.value.run {
            conversationDelete.observe(this@AiDoctorHistoryActivity) { conversation ->
                EventReport.reportEventSimple("AI_History_Delete_Click")
                EventReport.reportEventPairs("AI_ConfirmDelete_Show", "from" to "history")
                // Only the confirm button deletes, and the conversation removed is the one
                // captured from this emission.
                CommonTipDialog.Builder(R.string.App_Toast4, R.string.App_Ai33).apply {
                    setConfirmButton(R.string.App_Confirm) {
                        EventReport.reportEventPairs("AI_ConfirmDelete_Yes_Click", "from" to "history")
                        viewModel.deleteConversation(lifecycleScope, conversation)
                    }
                    // Cancel only closes the dialog.
                    setCloseButton(R.string.App_Cancel, null)
                    dismissListener = {
                        EventReport.reportEventPairs("AI_ConfirmDelete_Cancel_Click", "from" to "history")
                    }
                }.build().show(supportFragmentManager, "")
            }

            // click
            conversationClick.observe(this@AiDoctorHistoryActivity) { conversation ->
                conversation.id?.toInt()?.let {
                    EventReport.reportEventSimple("AI_History_Record_Click")
                    AiDoctorChatActivity.start(this@AiDoctorHistoryActivity, it, from = "AI_History")
                }
            }
        }
    }


    private val conversationAdapter by lazy { AiDoctorConversationAdapter(true) }

    lateinit var mViewBind: ActivityAiDoctorHistoryBinding
    /**
     * As in the FAQ screen, the binding is assigned before super.getLayoutView() so that mViewBind
     * is ready for getContentView.
     */
    override fun getLayoutView(): View = ActivityAiDoctorHistoryBinding.inflate(layoutInflater).also {
        mViewBind = it
    }.run { super.getLayoutView() }
}
