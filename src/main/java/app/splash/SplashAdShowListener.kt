/*
 * Splash ad callback that cancels the onDone task posted on the root layout and decides when it
 * runs. It runs at once when the ad starts, and after a close only if an active time was recorded.
 * It does not run on a click, which instead stores the show time in MMKV.
 */
package app.splash

import com.health.luna.ad.AdControl
import com.health.luna.ui.splash.RetentionLaunchTask
import com.health.luna.ui.splash.SplashActivity
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import app.activity.ActivityStackManager
import ads.NoOpAdCallback
import poly.ad.model.Platform

/** 闪屏广告回调 */
class SplashAdShowListener(val activity: SplashActivity, onDone: RetentionLaunchTask) :
    NoOpAdCallback() {

    val onDone: Runnable = onDone

    override fun onStart() {
        activity.pendingStop = false
        AdControl.pendingPlaceIds.add("OpenScreen")
        // Removing it first means a posted copy does not run again after this direct call.
        activity.binding.rootLayout.removeCallbacks(onDone)
        onDone.run()
    }

    override fun setMuted(closed: Boolean) {
        activity.pendingStop = false
        val delta = System.currentTimeMillis() - ActivityStackManager.lastActiveTime
        LogUtil.debugWithTag("闪屏:广告被关闭 $delta", "SplashAd")
        activity.binding.rootLayout.removeCallbacks(onDone)
        // A lastActiveTime of 0 means none was recorded, so onDone is left unrun.
        if (ActivityStackManager.lastActiveTime != 0L) {
            LogUtil.debugWithTag("闪屏:广告被关闭，执行进入首页", "SplashAd")
            onDone.run()
        }
    }

    override fun onAdClicked(source: Platform, unitId: String, price: Double) {
        super.onAdClicked(source, unitId, price)
        LogUtil.debugWithTag("闪屏广告已显示", "SplashAd")
        activity.binding.rootLayout.removeCallbacks(onDone)
        activity.adShown = false
        val currentTimeMillis = System.currentTimeMillis()
        try {
            val mmkv = MMKV.defaultMMKV()
            // Stored as epoch milliseconds; a failure is only printed.
            mmkv.encode("key_last_show_splash_ad_time", currentTimeMillis)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
