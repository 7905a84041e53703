/*
 * Handles a click on the report card: it logs the click event, then opens the sleep report screen
 * with the wake-up landing page as its source.
 */
package com.health.luna.business.sleep.report

import android.view.View
import com.health.luna.business.sleep.SleepReportActivity
import com.health.luna.track.EventReport

class ReportClickAction(
    private val activity: RemindWakeUpActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        EventReport.reportEventSimple("WakeUpLanding_Report_Click");
        SleepReportActivity.ReportLauncher.start(
            activity,
            ReportFragment.Source.WakeUpLanding,
        );
    }
}
