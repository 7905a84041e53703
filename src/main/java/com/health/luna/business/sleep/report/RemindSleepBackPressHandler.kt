/*
 * Handles back on the sleep landing screen: the click is reported first, then the screen either
 * closes or tries an interstitial ad.
 */
package com.health.luna.business.sleep.report

import androidx.activity.OnBackPressedCallback
import com.health.luna.ad.AdControl
import com.health.luna.track.EventReport

internal class RemindSleepBackPressHandler(
    private val expectedShowCount: Int,
    private val activity: RemindSleepActivity
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        EventReport.reportEventSimple("SleepLanding_Back_Click")
        val showCount = AdControl.getShowCount("SleepLanding_Back")
        // The activity finishes at once unless the "SleepLanding_Back" show count equals
        // expectedShowCount; only then is showInterIfAllowed tried, with RemindSleepCloseCallback
        // as its callback.
        if (expectedShowCount != showCount) {
            activity.finish()
        } else {
            AdControl.showInterIfAllowed(activity, "SleepLanding_Back", RemindSleepCloseCallback(activity))
        }
    }
}
