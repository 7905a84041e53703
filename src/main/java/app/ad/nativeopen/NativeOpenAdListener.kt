/*
 * Forwards ad callbacks to the static NativeOpenActivity.currentAd while the activity is not
 * destroyed. On a click it also makes the activity's ad frame fully opaque.
 */
package app.ad.nativeopen

import ads.NoOpAdCallback
import com.health.luna.ad.act.NativeOpenActivity
import poly.ad.model.Platform

class NativeOpenAdListener(
    val activity: NativeOpenActivity,
) : NoOpAdCallback() {
    override fun isEnabled(): Boolean {
        return !activity.isDestroyed
    }

    override fun onAdClicked(platform: Platform, adId: String, value: Double) {
        super.onAdClicked(platform, adId, value)

        NativeOpenActivity.currentAd?.onAdClicked(platform, adId, value)
        activity.mViewBind.adFrame.alpha = 1f
    }


    override fun onStart() {
        NativeOpenActivity.currentAd?.onStart()
        // Cleared after onStart is forwarded, so later click and ready callbacks on any listener
        // find no saved ad.
        NativeOpenActivity.currentAd = null
    }


    override fun onPlatformReady(platform: Platform) {
        NativeOpenActivity.currentAd?.onPlatformReady(platform)
    }
}
