/*
 * Handles the open-screen ad under the fixed placement "OpenScreen", forwarding each event to the
 * splash listener and reporting it. The entry's key is the ad type written to events, to revenue
 * logs and to AdControl.lastInterType.
 */
package app.ad.callback

import app.adconfig.AdRevenueTracker
import app.splash.SplashAdShowListener
import app.time.TimeUtils
import com.health.luna.ad.AdControl
import com.health.luna.track.EventReport
import notify.RetentionControl
import poly.ad.core.ADType
import poly.ad.model.Platform

class OpenScreenAdListener(
    private val adEntry: MutableMap.MutableEntry<ADType, Double>,
    splashListener: SplashAdShowListener
) : ads.NoOpAdCallback() {
    /**
     * The constructor takes a non-null splash listener, so these safe calls always reach it.
     */
    private val listener: ads.AdCallback? = splashListener

    private val placement = "OpenScreen"
    override fun onStart() {
        listener?.onStart()
    }

    override fun setMuted(muted: Boolean) {
        listener?.setMuted(false)
        RetentionControl.reset()
        val pendingPlaceIds = AdControl.pendingPlaceIds

        // Saves when the splash ad was shown and its type in shared AdControl state; the entry's
        // Double value is not read.
        AdControl.lastSplashShowTime = TimeUtils.currentTimeMillis()
        AdControl.lastInterType = adEntry.key
    }

    override fun onPlatformReady(platform: Platform) {
        listener?.onPlatformReady(platform)
        EventReport.reportAdClick(ADType.OPEN, placement, platform.name, adEntry.key)

    }

    override fun onAdClicked(platform: Platform, adId: String, price: Double) {
        super.onAdClicked(platform, adId, price)
        // The listener is called before reporting, so it has already seen the click if a report
        // call throws.
        listener?.onAdClicked(platform, adId, price)
        EventReport.reportAdShow(ADType.OPEN, placement, platform.name, price, adEntry.key)
        AdRevenueTracker.reportRevenue(price)
        AdRevenueTracker.logAdImpression(platform, adEntry.key, adId, price)

    }
}
