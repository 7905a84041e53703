package ads

import poly.ad.model.Platform

/** What a shown ad reports back to the screen that asked for it. */
interface AdCallback {
    fun isEnabled(): Boolean
    fun onStart()
    fun onPause()
    fun onResume()
    fun setMuted(mute: Boolean)
    fun onPlatformReady(platform: Platform)
    fun onAdLoaded(platform: Platform, adId: String, delay: Double)
    fun onReward()
    fun onAdClicked(platform: Platform, adId: String, loadTime: Double)
    fun onAdValue(platform: Platform, adId: String, delay: Double)
}
