package app.dispatch

import ads.AdBridge
import ads.admob.wrap.AdPaidUtils
import ads.admob.wrap.RewardedLoadCallback
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.jalvator.ads.optAdApi.helper.IdCallback
import com.jalvator.ads.optAdApi.helper.OnIdGotCallback
import com.poly.control.Polymerization
import com.health.luna.ui.step.StepCountService
import pedometer.StepCounterCallback

// Shared callback: the owner's type decides which callback it serves. The tree makes kind 10 (a
// rewarded ad's paid event), kind 12 (the ad SDK's device id request) and kind 4 (the accelerometer
// step counter's steps for StepCountService).
class MultiCallback(
    val owner: Any?,
    val kind: Int
) : OnPaidEventListener, IdCallback, StepCounterCallback {

    override fun onStepCounted(stepCount: Int) {
        val service = owner as StepCountService
        service.stepCount = stepCount
        service.updateStepCount()
    }

    override fun getId(callback: OnIdGotCallback) {
        Polymerization.initIdCallback(owner as AdBridge, callback)
    }

    override fun onPaidEvent(value: AdValue) {
        val adapter = (owner as RewardedLoadCallback).adapter
        adapter.rewardedAd.responseInfo
        val paidEvent = AdPaidUtils.convertPaid(4, value)
        // The paid event goes first to onAdPaid and then to onAdPaidInfo.
        adapter.reportPaidInfo(paidEvent)
        adapter.reportPaid(paidEvent)
    }
}
