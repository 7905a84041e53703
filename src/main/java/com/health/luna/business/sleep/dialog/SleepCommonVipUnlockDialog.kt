/*
 * Shows a dialog asking the user to subscribe in order to unlock sleep content, with optional
 * custom hint text and an unlock callback. If a callback is given, clicking subscribe opens the
 * subscription page and keeps the dialog open with pendingRefresh set. When the dialog resumes, it
 * closes itself if UserControl does not report VIP. Separately, a VipStateEvent observer on the
 * application-scoped EventBusCore runs onUnlock and dismisses the dialog when the event carries
 * isSvip. Without a callback, the subscribe button simply opens the page and closes the dialog.
 */
package com.health.luna.business.sleep.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.databinding.DialogVipUnlockBinding
import com.health.luna.model.OpenFrom
import com.health.luna.network.UserControl
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseDialogFragment
import click.ViewClickBinder
import app.event.VipStateEvent
import kotlinx.coroutines.Dispatchers

/**
 * 助眠VIP解锁弹窗
 * 
 * 用于提示用户开通VIP以解锁助眠功能的弹窗对话框
 * 支持自定义提示文案和解锁回调
 */
class SleepCommonVipUnlockDialog(
    private val openFrom: OpenFrom,  // 打开弹窗的来源
    private val hintText: String?    // 自定义提示文案
) : BaseDialogFragment() {

    /** 解锁成功后的回调函数 */
    var onUnlock: (() -> Unit)? = null
    
    /** 标记是否已点击订阅按钮，等待返回后检查VIP状态 */
    private var pendingRefresh = false
    
    /**
     * Set in createContentView and used by initViews to set the hint and bind the buttons.
     */
    lateinit var binding: DialogVipUnlockBinding

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate so the style applies before the dialog window is created.
        setStyle(STYLE_NORMAL, R.style.CommonDialogStyle)
    }

    /**
     * 页面可见时，若已跳转订阅页且仍未开通VIP则关闭弹窗
     */
    override fun onResume() {
        super.onResume()
        // pendingRefresh is only set by the subscribe click when onUnlock is non-null, so dialogs
        // without a callback never take this path.
        if (pendingRefresh) {
            // Checks isVip, while the event observer below checks isSvip. A user who is VIP here
            // keeps the dialog open until an isSvip event arrives.
            if (!UserControl.isVip()) {
                // VIP未开通，关闭弹窗
                super.dismiss()
            }
        }
    }

    /**
     * 创建页面内容视图
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogVipUnlockBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * 初始化控件和事件监听
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // 上报弹窗展示事件
        EventReport.reportEventPairs("UnlockContent_Popup_Show", "from" to openFrom.agentStr)
        
        // 设置自定义提示文案
        if (!hintText.isNullOrEmpty()) {
            // A null or empty hint leaves the layout's default text in place.
            binding.adTipText.text = hintText
        }

        // 开通VIP按钮点击
        ViewClickBinder.bind(binding.vipLayout) {
            context?.let {
                EventReport.reportEventPairs("UnlockContent_Popup_Subscribe_Click ", "from" to openFrom.agentStr)
                SubscribeActivity.Launcher.start(it)
                // With a callback, the dialog stays open so that either onResume or the
                // VipStateEvent observer decides its fate after the user returns.
                if (onUnlock == null) dismiss()
                else pendingRefresh = true
            }
        }

        // 关闭按钮点击
        ViewClickBinder.bind(binding.adCloseImage) {
            EventReport.reportEventPairs("UnlockContent_Popup_Close_Click", "from" to openFrom.agentStr)
            dismiss()
        }

        // 订阅VIP状态变化事件
        val dispatcher = Dispatchers.Main.immediate
        // Fetches the shared application-scoped bus and casts it to EventBusCore. The cast throws
        // if the provider returns another type.
        val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore
        // Registered with this dialog as the lifecycle owner and CREATED as the state argument,
        // delivering on the main thread immediately.
        eventBusCore.observeEvent(
            this,
            VipStateEvent::class.java.name,
            Lifecycle.State.CREATED,
            dispatcher,
            false
        ) { event: VipStateEvent ->
            if (event.isSvip) {
                // With no callback, an isSvip event is ignored and the dialog stays open.
                onUnlock?.let {
                    it.invoke()
                    dismiss()
                }
            }
        }
    }
    
    companion object Factory {
        /**
         * 创建VIP解锁弹窗实例
         * 
         * @param open 打开来源
         * @param hintText 自定义提示文案（可选）
         * @param onUnlock 解锁回调
         */
        fun newInstance(
            open: OpenFrom,
            hintText: String? = null,
            onUnlock: (() -> Unit)? = null
        ) = SleepCommonVipUnlockDialog(open, hintText).apply {
            // openFrom and hintText are passed through the constructor, and onUnlock is set after
            // construction.
            this.onUnlock = onUnlock
        }
    }
    
}
