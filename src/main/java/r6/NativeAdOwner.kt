package r6

import android.view.View
import ads.NoOpAdCallback
import com.health.luna.business.breath.ui.BreatheReadyActivity
import poly.ad.model.Platform

/** The breathing start page's native ad: a click hides the placeholder under the ad. */
class NativeAdOwner(private val activity: BreatheReadyActivity) : NoOpAdCallback() {
    override fun onAdClicked(platform: Platform, adId: String, loadTime: Double) {
        super.onAdClicked(platform, adId, loadTime)
        activity.mViewBind.adPlaceholder.placeholderAd.visibility = View.GONE
    }
}
