/*
 * Opens SleepMonitorActivity from the current activity, tagged OpenFrom.SleepReport; if
 * ActivityStackManager has no current activity, nothing happens.
 */
package com.health.luna.business.sleep.report

import com.health.luna.business.sleep.SleepMonitorActivity
import com.health.luna.model.OpenFrom
import app.activity.ActivityStackManager

internal class OpenSleepMonitorAction(
    private val helper: SleepReportHelper
) : () -> Unit {
    override fun invoke() {
        ActivityStackManager.getCurrentActivity()?.let {
            SleepMonitorActivity.start(it, OpenFrom.SleepReport)
        }
    }
}
