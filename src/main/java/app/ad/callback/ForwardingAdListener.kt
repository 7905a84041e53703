/*
 * Wraps an optional delegate callback: clicks run the base handling, then go to the delegate,
 * while both onStart and setMuted send setMuted(false) to the delegate.
 */
package app.ad.callback

import poly.ad.model.Platform

class ForwardingAdListener(delegate: ads.NoOpAdCallback?) :
        ads.NoOpAdCallback() {
    private val delegate: ads.AdCallback? = delegate

    override fun onStart() {
        delegate?.setMuted(false)
    }

    override fun setMuted(muted: Boolean) {
        delegate?.setMuted(false)
    }

    override fun onAdClicked(platform: Platform, adId: String, value: Double) {
        super.onAdClicked(platform, adId, value)
        delegate?.onAdClicked(platform, adId, value)
    }
}
