/*
 * Passes any view click to SleepReportHelper.onGoToSleepClick with the held helper, ignoring the
 * view.
 */
package com.health.luna.business.sleep.report

import android.view.View

internal class GoToSleepClickListener(private val helper: SleepReportHelper) :
    (View) -> Unit {
    override fun invoke(view: View) {
        SleepReportHelper.onGoToSleepClick(helper)
    }
}
