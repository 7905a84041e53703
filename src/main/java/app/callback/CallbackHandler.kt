package app.callback

import ads.admob.wrap.RewardedAdapter
import app.admob.AdHelper
import app.admob.RewardedAdController
import app.ads3.GooglePayManager
import app.debug.AdPlatformSettings
import app.result.ResultCallback
import billing.ProductInfo
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.jalvator.ads.admanager.log.AdLog

// Shared callback; [target] is the object each callback works on. The tree makes kind 1 (a product
// details query that runs a Runnable), kind 2 (the pay manager's waiting task), kind 4 (an A4G
// rewarded ad's reward) and kind 5 (an AdMob rewarded ad's reward).
class CallbackHandler(val target: Any, val kind: Int) : ResultCallback, OnUserEarnedRewardListener {
    fun onSkuReady(sku: ProductInfo?) {
        val pm = target as GooglePayManager.GooglePayStateManager
        AdPlatformSettings.log("process waiting task, sku = " + sku)
        // A null sku keeps the waiting task pending for a later call.
        if (sku != null) {
            GooglePayManager.launchPurchaseFlow(pm.manager, pm.waitingTask, sku)
            // Cleared after launch so the same task is not launched twice.
            pm.waitingTask = null
        }
    }

    override fun onResult(success: Boolean, list: ArrayList<*>) {
        val runnable = target as Runnable
        // The runnable runs only on success.
        if (success) {
            runnable.run()
        }
    }

    override fun onUserEarnedReward(item: RewardItem) {
        // kind 4 treats target as the A4G RewardedAdapter; every other value treats it as the AdMob
        // RewardedAdController.
        when (kind) {
            4 -> {
                val adapter = target as RewardedAdapter
                AdLog.d("third", "[A4G] [\u6fc0\u52b1] \u83b7\u5956\uff0cadId\uff1a" + adapter.adId)
                adapter.onUserEarnedReward(item.getAmount())
            }
            else -> {
                val controller = target as RewardedAdController
                AdLog.d("third", "[Admob] [\u6fc0\u52b1] \u83b7\u5956\uff0cadId\uff1a" + controller.adId)
                val type = AdHelper.getPlatformCode(controller.adSourceId)
                // A non-negative platform code sends amount and code to the listener, and
                // nothing happens if it is null; a negative code rewards through the controller
                // itself.
                if (type > -1) {
                    controller.listener?.onStatusChanged(item.getAmount(), type)
                } else {
                    controller.onUserEarnedReward(item.getAmount())
                }
            }
        }
    }
}
