/*
 * Splash runnable that weighs elapsed time and progress against whether open and interstitial ads
 * are ready. When progress reaches 100 or the default time plus one second passes, it posts the
 * finishing task. When ads are ready, it stops the progress animation and runs
 * SplashProgressRunnable to complete the bar.
 */
package app.splash

import androidx.room.b_2
import com.health.luna.ad.AdControl
import com.health.luna.ui.splash.SplashActivity
import com.health.luna.utils.LogUtil
import com.poly.control.Polymerization
import kotlin.jvm.internal.Ref
import poly.ad.core.ADType

/** 根据开屏与插屏广告的加载情况决定何时结束闪屏进度 */
class SplashAdChecker(
    val insCall: Ref.ObjectRef<*>,
    val startTime: Long,
    val allowFallback: Boolean,
    val curProgress: Ref.IntRef,
    val defaultTime: Ref.IntRef,
    val activity: SplashActivity,
    val fastRunnable: SplashProgressRunnable,
) : Runnable {
    override fun run() {
        if (insCall.element == null) return
        val time = System.currentTimeMillis() - startTime
        val canTerminate = Ref.BooleanRef()
        val openEnabled = Polymerization.adapters[ADType.OPEN]?.hasAds() ?: false
        val openLoaded = AdControl.isAdReady(ADType.OPEN)
        val intEnabled = Polymerization.adapters[ADType.INTER]?.hasAds() ?: false
        val intLoaded = AdControl.isAdReady(ADType.INTER)
        // An early finish needs allowFallback and at least one of the two ad types ready.
        canTerminate.element = allowFallback && (openLoaded || intLoaded)
        // Needs both types configured with ads and both ready; e.g. a ready open ad alone leaves
        // this false.
        val allLoaded = openEnabled && intEnabled && openLoaded && intLoaded
        // E.g. with defaultTime 3000, this posts once more than 4000 ms have passed, even if
        // progress is below 100.
        if (curProgress.element >= 100 || time > defaultTime.element + 1000) {
            activity.binding.rootLayout.post(b_2(activity, insCall, 13, canTerminate))
        }
        if (allLoaded && activity.progressAnimator != null) {
            LogUtil.debugWithTag("全部加载完成，用时：$time", "SplashAd")
            activity.cancelAnimators()
            AdControl.loadAdDefault()
            fastRunnable.run()
        } else if (canTerminate.element && activity.progressAnimator != null) {
            val total = activity.normalTimeoutMs
            // With only some ads ready, the bar is sped up only after normalTimeoutMs has passed.
            if (time > total) {
                LogUtil.debugWithTag("超过${total}s还没有全部加装完，用时：$time", "SplashAd")
                AdControl.loadAdDefault()
                activity.cancelAnimators()
                fastRunnable.run()
            }
        }
    }
}
