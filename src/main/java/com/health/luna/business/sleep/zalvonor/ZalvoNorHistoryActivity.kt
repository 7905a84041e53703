/*
 * Shows the history of past conversations in a list, with an empty state, a subscription prompt
 * for non-VIP users, and delete and open actions for each entry. The list is driven by the
 * messages LiveData in the view model's uiState, which is reloaded on resume, on VIP state changes
 * and at startup. Adapter click events open a confirmation dialog before deletion or launch the
 * chat screen for the chosen conversation.
 */
package com.health.luna.business.sleep.zalvonor

import android.os.Bundle
import android.support.v4.media.c_2
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.event.VipStateEvent
import app.ui.metrics.DisplayUtils
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.business.sleep.zalvonor.adapter.ZalvoNorConversationAdapter
import com.health.luna.business.sleep.zalvonor.viewmodel.ZalvoNorHistoryViewModel
import com.health.luna.databinding.ActivityZalvoNorHistoryBinding
import com.health.luna.network.UserControl
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.dialog.SleepCommonTipDialog
import kotlinx.coroutines.Dispatchers
import util.WindowInsetsHelper
import util.WindowUtils
import click.ViewClickBinder
class ZalvoNorHistoryActivity : BaseActivity<ZalvoNorHistoryViewModel>() {

    /**
     * Assigned only in getLayoutView, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBind: ActivityZalvoNorHistoryBinding

    /**
     * Created on first access and shared by initView, which attaches it to the RecyclerView, and
     * createObserver, which feeds it data and click events.
     */
    private val conversationAdapter by lazy {
        ZalvoNorConversationAdapter(true)
    }

    override fun initView(bundle: Bundle?) {
        EventReport.reportEventSimple("AI_History_Show")
        viewModel.requestData(lifecycleScope)
        WindowUtils.setLightStatusBar(window, true)
        WindowInsetsHelper.setFullScreen(this)
        // The layout is drawn full screen, so the header gets a top margin equal to the status bar
        // height to stay below it.
        WindowInsetsHelper.applyStatusBarMargin(0, mViewBind.rlHeader)

        window.navigationBarColor = getColor(R.color.sleep_c1_1_start)
        val chatsAdapter = conversationAdapter
        val bottomDp = 12
        // Adds a 12dp spacer view to the list
        chatsAdapter.addFooterView(View(this).apply {
            // A 1px-wide view whose height is 12dp converted to pixels, adding bottom spacing
            // after the last item.
            layoutParams = ViewGroup.LayoutParams(1, DisplayUtils.viewDpToPx(bottomDp, this))
        })
        mViewBind.rvHistory.adapter = chatsAdapter

        val s = getString(R.string.App_ZalvoNor_History_Vip_Remind_All)
        val b = getString(R.string.App_ZalvoNor_History_Vip_Remind_Part)
        // The first format argument receives "10" and the second receives b, so b ends up embedded
        // in the full reminder sentence.
        val c = String.format(s, "10", b)
        val m = SpannableStringBuilder(c)
        // Only the first occurrence of b is colored; for example, if b starts at index 20 and is 5
        // characters long, the span covers [20, 25). If b is not found, indexOf returns -1 and the
        // text is shown uncolored.
        val d = c.indexOf(b)
        if (d >= 0) {
            val i = d + b.length
            m.setSpan(ForegroundColorSpan(c_2.getColor(R.color.c6)), d, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mViewBind.tvVipRemind.text = m

        ViewClickBinder.bind(mViewBind.llVipBtn) {
            SubscribeActivity.Launcher.start(this)
        }
        ViewClickBinder.bind(mViewBind.ivBack) {
            finish()
        }
    }

    /**
     * Inflates the binding and stores it in mViewBind before any view access in initView or the
     * observers.
     */
    override fun getLayoutView(): View {
        mViewBind = ActivityZalvoNorHistoryBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list each time the screen returns to the foreground, so changes made on
        // other screens show up here.
        viewModel.requestData(lifecycleScope)
    }

    override fun createObserver() {
        super.createObserver()
        // Subscribes to the messages LiveData held by the uiState value at the moment of this
        // call.
        viewModel.uiState.value.messages.observe(this@ZalvoNorHistoryActivity) {
            // A copy of the list is passed, so the adapter diffs against its own list.
            conversationAdapter.setDiffNewData(it.toMutableList(), null)
            if (it.isEmpty()) {
                mViewBind.empty.setIcon(R.drawable.svg_aianalysic_no_null)
                mViewBind.empty.visibility = View.VISIBLE
            } else {
                mViewBind.empty.visibility = View.GONE
            }
            // The VIP prompt appears only when there are messages and the user is not VIP; an
            // empty list shows the empty view instead.
            mViewBind.llVipContainer.visibility =
                if (it.isNotEmpty() && !UserControl.isVip()) View.VISIBLE else View.GONE
        }

        // Reload the list whenever the VIP state changes
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            VipStateEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { _: VipStateEvent ->
            viewModel.requestData(lifecycleScope)
        }
        // The entity is deleted only from confirmCallback, so tapping delete by itself only
        // reports events and shows the dialog.
        conversationAdapter.conversationClickEvent.deleteMessage.observe(this) { entity ->
            // 上报点击删除
            EventReport.reportEventSimple("AI_History_Delete_Click")
            EventReport.reportEventPairs("AI_ConfirmDelete_Show", Pair("from", "history"))
            // 弹窗确认
            SleepCommonTipDialog(
                CustomApp.getContextWrapper().getString(R.string.App_Toast4),
                CustomApp.getContextWrapper().getString(R.string.App_Ai33),
                null,
            ).apply {
                confirmCallback = {
                    EventReport.reportEventPairs("AI_ConfirmDelete_Yes_Click", Pair("from", "history"))
                    this@ZalvoNorHistoryActivity.viewModel.deleteConversation(
                        this@ZalvoNorHistoryActivity.lifecycleScope,
                        entity
                    )
                }
                confirmText = CustomApp.getContextWrapper().getString(R.string.App_Confirm)
                closeCallback = null
                closeText = CustomApp.getContextWrapper().getString(R.string.App_Cancel)
                dismissCallback = {
                    EventReport.reportEventPairs("AI_ConfirmDelete_Cancel_Click", Pair("from", "history"))
                    // 取消删除
                }
                // Allows the dialog to be dismissed with back or an outside tap, which leaves the
                // conversation in place.
                isCancelable = true
            }.show(supportFragmentManager, "")
        }
        conversationAdapter.conversationClickEvent.openChat.observe(this) {
            // The inner it shadows the outer one and holds the conversation id passed to the chat
            // screen with the source tag "AI_History".
            it.conversationId.let { it ->
                // 上报点击聊天记录
                EventReport.reportEventSimple("AI_History_Record_Click")
                ZalvoNorChatActivity.start(
                    this@ZalvoNorHistoryActivity,
                    it,
                    "AI_History"
                )
            }
        }
    }


}
