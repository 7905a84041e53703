/*
 * Offers to unlock content by watching a reward ad, and starts loading one when the views are set
 * up. Tapping the ad row polls until the ad is ready, then passes the activity, placeId and a
 * shared callback to AdControl.showReward and closes the dialog. That callback closes the dialog
 * and runs onUnlocked when setMuted receives true. Instances come from create, which puts placeId
 * in the arguments and sets the callback and the source.
 */
package com.health.luna.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.ad.AdControl
import com.health.luna.databinding.DialogAdUnlockBinding
import com.health.luna.model.OpenFrom
import com.health.luna.ui.base.BaseDialogFragment
import com.ui.basers.ext.dismissLoading
import com.ui.basers.ext.showLoading
import ads.AdCallback
import ads.NoOpAdCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poly.ad.core.ADType
import click.bindClick as bindSafeClick

/**
 * 通用广告解锁  【广告id 传入】
 */
class CommonAdUnlockDialog : BaseDialogFragment() {
    private lateinit var viewBinding: DialogAdUnlockBinding

    private var rewardAdListener: AdCallback? = null//播放广告

    /**
     * Runs after the ad callback reports setMuted(true); when null, only the dialog closes.
     */
    private var onUnlocked: (() -> Unit)? = null//回调

    private var placeId: String = ""
    private var openFrom: OpenFrom = OpenFrom.Home

    companion object Factory {
        /**
         * placeId and isShowWait go into the arguments bundle; onUnlocked and openFrom are only
         * assigned as fields.
         */
        fun create(placeId: String = "", openFrom: OpenFrom, onUnlocked: (() -> Unit)? = null): CommonAdUnlockDialog {
            return CommonAdUnlockDialog().apply {
                arguments = Bundle().apply {
                    putString("placeId", placeId)
                    putBoolean("isShowWait", false)
                }
                this.onUnlocked = onUnlocked
                rewardAdListener = null
                this.openFrom = openFrom
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CommonDialogStyle)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        viewBinding = DialogAdUnlockBinding.inflate(inflater)
        return viewBinding.root
    }

    @Suppress("DEPRECATION")
    override fun initViews(savedInstanceState: Bundle?) {
        placeId = arguments?.getString("placeId") ?: ""
        arguments?.getBoolean("isShowWait")

        // Starts loading a reward ad before any tap, so the later readiness check can often pass
        // at once.
        AdControl.loadAdDefault(ADType.REWARD)

        // create leaves this null, so the callback is built the first time initViews runs.
        if (rewardAdListener == null) {
            rewardAdListener = object : NoOpAdCallback() {
                override fun onStart() {
                    ToastUtils.showShort(R.string.RewardAD_Toast)
                }

                override fun setMuted(b: Boolean) {
                    if (b) {
                        dismiss()
                        onUnlocked?.invoke()
                    }
                }
            }
        }


        viewBinding.run {
            rewardAdLayout.bindSafeClick {
                lifecycleScope.launch {

                    // Each pass waits 200 ms. The loop ends once the ad is ready or reload passes
                    // 80, so there are at most 81 checks and about 16.2 s of waiting, counting the
                    // first delay.
                    var reload = 0;//超时次数
                    val maxLoadReward = 80 //最大重新去获取reward次数

                    var isReadyAd = AdControl.isAdReady(ADType.REWARD)
                    delay(200L)

                    while (true) {
                        // The loading indicator appears only on the second pass, so an ad that is
                        // ready at the first check shows no spinner.
                        if (reload == 1){
                            showLoading()
                        }

                        if (!isReadyAd) {
                            // While the ad is not ready, a new load is requested every fifth pass
                            // (0, 5, 10 … 80), which is at most 17 requests.
                            if (reload % 5 == 0) {
                                AdControl.loadAdDefault(ADType.REWARD)
                            }
                        }

                        reload++
                        if (isReadyAd || reload > maxLoadReward) {
                            break
                        }
                        isReadyAd = AdControl.isAdReady(ADType.REWARD)
                        delay(200L)
                    }
                    dismissLoading()

                    // Reached whether or not the ad became ready. showReward runs only when the
                    // host is an AppCompatActivity, and the dialog closes either way.
                    val activity = requireActivity()
                    if (activity is AppCompatActivity) {
                        AdControl.showReward(activity, placeId, rewardAdListener!!)
                    }
                    dismiss()
                }
            }
            vipLayout.bindSafeClick {
                context?.let {
                    dismiss()
                }
            }
            closeImage.bindSafeClick {
                dismiss()
            }
        }
    }

}
