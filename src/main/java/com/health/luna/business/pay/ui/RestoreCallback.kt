/*
 * Handles the three outcomes of a purchase restore reported through PayUtil.RepairCallback. Each
 * outcome logs the calling thread's name, then switches to the main thread through the activity's
 * lifecycleScope. Every outcome dismisses the given loading popup and shows a toast, and only
 * success also refreshes VIP state and finishes the activity.
 */
package com.health.luna.business.pay.ui

import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.business.pay.PayUtil
import com.health.luna.utils.LogUtil
import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RestoreCallback(private val activity: SubscribeActivity, private val popupView: LoadingPopupView) :
    PayUtil.RepairCallback {

    override fun onRepairSuccess() {
        LogUtil.debug("PayHelper===================onConfirmedSuccess==${Thread.currentThread().name}")

        // Launching on Main lets UI work run whatever thread PayUtil calls from, and
        // lifecycleScope drops it if the activity is destroyed first.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            activity.apply {
                refreshVipState()
                popupView.dismiss()
                ToastUtils.showShort(getString(R.string.App_subscribe_text19))
                finish()
            }
        }
    }

    override fun onRepairFailed() {
        LogUtil.debug("PayHelper===================onFail==${Thread.currentThread().name}")

        activity.lifecycleScope.launch(Dispatchers.Main) {
            popupView.dismiss()
            ToastUtils.showShort(R.string.App_subscribe_text20)
        }
    }

    override fun onNoOrder() {
        LogUtil.debug("PayHelper===================onNoOrder==${Thread.currentThread().name}")

        activity.lifecycleScope.launch(Dispatchers.Main) {
            popupView.dismiss()
            ToastUtils.showShort(R.string.App_subscribe_text18)
        }
    }
}
