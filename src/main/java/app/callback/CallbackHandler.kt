package app.callback

import android.app.Activity
import android.support.v4.media.d_2
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ads3.GooglePayManager
import app.admob.AdHelper
import app.admob.RewardedAdController
import app.billing.SkuDetail
import app.debug.AdPlatformSettings
import app.result.ResultCallback
import ads.admob.wrap.RewardedAdapter
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.health.luna.ui.weight.WeightReportActivity
import com.maticoo.sdk.utils.device.DeviceUtil
import com.jalvator.ads.admanager.log.AdLog

// Shared callback; [target] is the object each callback works on, [kind] selects the reward handler
class CallbackHandler(val target: Any, val kind: Int) : ActivityResultCallback<Any?>, ResultCallback, DeviceUtil.OnGetASIDListener, OnUserEarnedRewardListener {
    fun onSkuReady(sku: SkuDetail?) {
        val pm = target as GooglePayManager.GooglePayStateManager
        AdPlatformSettings.log("process waiting task, sku = " + sku)
        // A null sku keeps the waiting task pending for a later call.
        if (sku != null) {
            GooglePayManager.launchPurchaseFlow(pm.manager, pm.waitingTask, sku)
            // Cleared after launch so the same task is not launched twice.
            pm.waitingTask = null
        }
    }

    override fun onActivityResult(result: Any?) {
        val activity = target as WeightReportActivity
        val result1 = result as ActivityResult
        // Any result code other than RESULT_OK leaves the reminders unrefreshed.
        if (result1.resultCode == Activity.RESULT_OK) {
            activity.reminderDelegate.refresh()
        }
    }

    override fun onGetASID(asid: String?, status: Int) {
        // simple proxy to DeviceUtil callback interface
        DeviceUtil.a(target as DeviceUtil.OnInitDeviceListener, asid, status)
    }

    override fun onResult(success: Boolean, list: ArrayList<*>) {
        val runnable = target as Runnable
        // The runnable runs only on success.
        if (success) {
            runnable.run()
        }
    }

    override fun onUserEarnedReward(item: RewardItem) {
        // kind 4 treats target as RewardedAdapter; every other value treats it as
        // RewardedAdController.
        when (kind) {
            4 -> {
                val adapter = target as RewardedAdapter
                AdLog.d("third", "[A4G] [\u6fc0\u52b1] \u83b7\u5956\uff0cadId\uff1a" + adapter.adId)
                adapter.onUserEarnedReward(item.getAmount())
                return
            }
            else -> {
                val controller = target as RewardedAdController
                d_2.D(
                    StringBuilder("[Admob] [\u6fc0\u52b1] \u83b7\u5956\uff0cadId\uff1a"),
                    controller.adId, "third"
                )
                val type = AdHelper.getPlatformCode(controller.adSourceId)
                // A non-negative platform code sends amount and code to the listener, and
                // nothing happens if it is null; a negative code rewards through the controller
                // itself.
                if (type > -1) {
                    val amount = item.getAmount()
                    val listener = controller.listener
                    listener?.onStatusChanged(amount, type)
                } else {
                    controller.onUserEarnedReward(item.getAmount())
                }
                return
            }
        }
    }
}
