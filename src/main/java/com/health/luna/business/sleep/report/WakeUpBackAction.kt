/*
 * Handles back on the wake-up page: it logs the back click, then shows an interstitial for the
 * WakeUp_Back slot when that slot's show count equals showCount; otherwise it finishes the
 * activity.
 */
package com.health.luna.business.sleep.report

import androidx.activity.OnBackPressedCallback
import com.health.luna.ad.AdControl
import com.health.luna.track.EventReport

class WakeUpBackAction(
    private val showCount: Int,
    private val activity: RemindWakeUpActivity,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        EventReport.reportEventSimple("WakeUpLanding_Back_Click");
        if (AdControl.getShowCount("WakeUp_Back") == showCount) {
            // Whether to finish here is left to the close callback built around the activity.
            AdControl.showInterIfAllowed(
                activity,
                "WakeUp_Back",
                RemindWakeUpCloseCallback(activity),
            );
        } else {
            activity.finish();
        }
    }
}
