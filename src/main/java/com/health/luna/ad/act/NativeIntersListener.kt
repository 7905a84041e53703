/*
 * Receives the ad callbacks for NativeIntersActivity and forwards most of them to the activity's
 * shared currentAd. onPlatformReady marks the activity as loaded, which makes isEnabled report
 * false from then on. On a shown ad, the listener dismisses the loading popup and cancels the
 * activity's timeout. It also binds the close button and enables that button only after a
 * countdown coroutine tied to the activity's lifecycle.
 */
package com.health.luna.ad.act

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.lxj.xpopup.core.BasePopupView
import ads.NoOpAdCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poly.ad.model.Platform
import click.ViewClickBinder

/**
 * 原生插屏广告回调：广告展示后关闭加载框，并在关闭按钮上倒计时。
 */
class NativeIntersListener(
    private val activity: NativeIntersActivity,
    private val popup: BasePopupView,
    private val timeoutRunnable: Runnable,
) : NoOpAdCallback() {

    /**
     * Forwards once and then clears currentAd. The forwards in the other callbacks of this class
     * do nothing unless currentAd is set again.
     */
    override fun onStart() {
        NativeIntersActivity.currentAd?.onStart()
        NativeIntersActivity.currentAd = null
    }

    override fun isEnabled(): Boolean {
        // Returns false once the ad has loaded or the activity is destroyed.
        return !activity.adLoaded && !activity.isDestroyed
    }

    override fun onPlatformReady(platform: Platform) {
        super.onPlatformReady(platform)
        activity.adLoaded = true
        NativeIntersActivity.currentAd?.onPlatformReady(platform)
    }

    override fun onAdClicked(platform: Platform, adId: String, value: Double) {
        super.onAdClicked(platform, adId, value)

        NativeIntersActivity.currentAd?.apply {
            onAdClicked(platform, adId, value)
        }

        // The native ad manager reports a successful show through onAdClicked, so the close and
        // countdown setup runs once the ad is shown. Without a show the 3 s timeout finishes the
        // activity.
        val closeLayout = activity.mViewBind.adContainer.findViewById<View>(R.id.cl_close)
        // 禁用点击（默认点击无效）
        closeLayout.isEnabled = false
        // The click handler is bound now, but it cannot fire until the countdown below re-enables
        // the layout.
        ViewClickBinder.bind(closeLayout) {
            // 关闭插屏广告Activity页面
            activity.finish()
            NativeIntersActivity.currentAd?.setMuted(false)
            NativeIntersActivity.currentAd = null
        }

        val textView = activity.mViewBind.adContainer.findViewById<TextView>(R.id.tv_time)
        val imageView = activity.mViewBind.adContainer.findViewById<View>(R.id.iv_check)

        // The range 0..3 runs four steps, showing "3s", "2s", "1s" and "0s" for 1000 ms each.
        // Close therefore becomes usable after about 4 seconds.
        val second = 3
        // Runs in lifecycleScope, so the coroutine is cancelled when the activity is destroyed and
        // will not touch its views afterwards.
        activity.lifecycleScope.launch {
            for (i in 0..second) {
                val text = "${second - i}s"
                textView.text = text
                delay(1000)
            }

            closeLayout.isEnabled = true
            imageView.visibility = View.VISIBLE
            textView.visibility = View.GONE
            closeLayout.setBackgroundResource(R.drawable.bg_radius30_c1)
        }

        val view = activity.mViewBind.adContainer
        view.alpha = 1f

        // Dismisses the loading popup once the ad is shown, before the timeout is cleared.
        popup.dismiss()

        // 清除超时runner
        activity.mViewBind.root.removeCallbacks(timeoutRunnable)
    }
}
