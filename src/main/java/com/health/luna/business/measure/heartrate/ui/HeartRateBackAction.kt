/*
 * On back, asks AdControl for the "HeartRate_Back" interstitial if allowed, passing an adapter
 * whose block finishes the activity.
 */
package com.health.luna.business.measure.heartrate.ui

import com.health.luna.ad.AdControl

internal class HeartRateBackAction(private val activity: HeartRateRecordDetailsActivity) : () -> Unit {
    override fun invoke() {
        AdControl.showInterIfAllowed(
            activity,
            "HeartRate_Back",
            HeartRateCallbackAdapter { activity.finish() }
        )
    }
}
