/*
 * Shows a sleep-content unlock dialog that offers two ways out: watching a rewarded ad or opening
 * the subscription page. newInstance puts placeId into the arguments Bundle and sets the other
 * fields directly, and initViews reads them back, reports the show event and binds the three
 * buttons. The ad button starts a coroutine that polls AdControl every 200 ms, reloading the ad on
 * a fixed cadence, and then calls showReward with placeId and adCallback. Each button handler ends
 * by dismissing the dialog.
 */
package com.health.luna.business.sleep.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.health.luna.ad.AdControl
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.databinding.DialogAdUnlockSleepBinding
import com.health.luna.model.OpenFrom
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseDialogFragment
import com.ui.basers.ext.dismissLoading
import com.ui.basers.ext.showLoading
import ads.AdCallback
import poly.ad.core.ADType
import click.ViewClickBinder
import ui.adunlock.SleepAdUnlockListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 助眠解锁弹窗
 * 
 * 用于解锁助眠功能的弹窗，支持 VIP订阅 和 广告观看 两种解锁方式
 * 
 */
class SleepCommonAdUnlockDialog : BaseDialogFragment() {

    /**
     * Assigned in createContentView and read by initViews, so it must not be touched before the
     * content view is created.
     */
    lateinit var binding: DialogAdUnlockSleepBinding
    
    // 当前场景的广告位标识
    var placeId = ""
    
    // 广告回调监听
    var adCallback: AdCallback? = null
    
    // 解锁成功回调
    var onUnlock: (() -> Unit)? = null
    
    // 打开弹窗的来源
    var openFrom: OpenFrom = OpenFrom.Home

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)      
        // Called in onCreate so the style is set before the dialog window is built.
        setStyle(STYLE_NORMAL, R.style.CommonDialogStyle)
    }

    /**
     * 创建页面内容视图
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogAdUnlockSleepBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * 初始化控件和事件监听
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // 上报弹窗展示事件
        EventReport.reportEventPairs("UnlockContent_Popup_Show", "from" to openFrom.agentStr)
        
        // 从参数获取广告位标识
        placeId = arguments?.getString("placeId") ?: ""
        
        // 读取 isShowWait 参数（当前未使用）
        val isShowWait = arguments?.getBoolean("isShowWait") ?: false
        
        // 如果未设置广告监听，使用默认的助眠解锁监听
        if (adCallback == null) {
            // newInstance always clears adCallback, so dialogs made by the factory get this
            // listener; this assignment is also what makes the later adCallback!! non-null.
            adCallback = SleepAdUnlockListener(this)
        }

        // 观看广告按钮点击
        ViewClickBinder.bind(binding.rewardAdLayout) {
            lifecycleScope.launch {
                // Trace: one 200 ms delay before the loop plus 80 delays inside it gives about
                // 16.2 s before the ad is shown regardless of readiness.
                val MAX_WAIT_COUNT = 80  // 200ms * 80 = 16秒
                var currentRetryCount = 0
                // Checked before the first delay, so an ad that is already loaded is shown on the
                // first pass with no spinner.
                var isAdReady = AdControl.isAdReady(ADType.REWARD)
                delay(200)
                
                while (true) {
                    // 首次检测未准备好时显示加载
                    if (currentRetryCount == 1) {
                        // The count is 1 only on the second pass, about 400 ms after the click, so
                        // an ad that becomes ready quickly never flashes the spinner.
                        this@SleepCommonAdUnlockDialog.showLoading()
                    }
                    // 每隔1秒重新加载广告
                    if (!isAdReady && currentRetryCount % 5 == 0) {
                        // Runs at counts 0, 5, 10 and so on, which is one reload about every
                        // second while the ad is not ready.
                        AdControl.loadAdDefault(ADType.REWARD)
                    }
                    // 继续等待
                    currentRetryCount++
                    if (isAdReady || currentRetryCount > MAX_WAIT_COUNT) {
                        this@SleepCommonAdUnlockDialog.dismissLoading()
                        (requireActivity() as? AppCompatActivity)?.let {
                            // If the host is not an AppCompatActivity, no ad is shown, but the
                            // dialog is still dismissed below.
                            AdControl.showReward(it, placeId, adCallback!!)
                        }
                        dismiss()
                        // Leaving the loop ends the coroutine. After that, the dialog's
                        // lifecycleScope has nothing left to cancel.
                        break
                    }
                    isAdReady = AdControl.isAdReady(ADType.REWARD)
                    delay(200)
                }
            }
        }

        // 开通VIP按钮点击，跳转到订阅页面
        ViewClickBinder.bind(binding.vipLayout) {
            context?.let {
                EventReport.reportEventPairs("UnlockContent_Popup_Subscribe_Click ", "from" to openFrom.agentStr)
                // The dialog closes right after the launch. This dialog does not check whether the
                // purchase succeeded.
                SubscribeActivity.Launcher.start(it)
                dismiss()
            }
        }

        // 关闭按钮点击
        ViewClickBinder.bind(binding.closeImage) {
            EventReport.reportEventPairs("UnlockContent_Popup_Close_Click", "from" to openFrom.agentStr)
            dismiss()
        }
    }

    companion object Factory {
        /**
         * 创建助眠解锁弹窗实例
         * 
         * @param placeId 广告位标识
         * @param onUnlock 解锁成功回调
         * @param openFrom 打开来源
         */
        fun newInstance(
            placeId: String = "",
            onUnlock: (() -> Unit)? = null,
            openFrom: OpenFrom
        ) = SleepCommonAdUnlockDialog().apply {
            // Only placeId and isShowWait go through the arguments Bundle. onUnlock, adCallback
            // and openFrom are set directly on the new instance.
            arguments = Bundle().apply {
                putString("placeId", placeId)
                putBoolean("isShowWait", false)
            }
            this.onUnlock = onUnlock
            this.adCallback = null
            this.openFrom = openFrom
        }
    }

}
