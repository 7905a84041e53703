/*
 * Supplies an AdCallback whose hooks all do nothing while isEnabled reports true, so subclasses
 * override only the events they need.
 */
package ads

import poly.ad.model.Platform

/** 空实现，默认启用 */
open class NoOpAdCallback : AdCallback {
    override fun isEnabled() = true
    override fun onStart() {}
    override fun onPause() {}
    override fun onResume() {}
    override fun setMuted(mute: Boolean) {}
    override fun onPlatformReady(platform: Platform) {}
    override fun onAdLoaded(platform: Platform, adId: String, delay: Double) {}
    /**
     * Final, so subclasses cannot replace the empty reward handler.
     */
    final override fun onReward() {}
    override fun onAdClicked(platform: Platform, adId: String, loadTime: Double) {}
    override fun onAdValue(platform: Platform, adId: String, delay: Double) {}
}
