/*
 * Sends any BusEvent down the same SleepReportHelper.onGoToSleepClick path, ignoring the event
 * itself.
 */
package com.health.luna.business.sleep.report

import app.event.BusEvent

internal class GoToSleepEventHandler(private val helper: SleepReportHelper) :
    (BusEvent) -> Unit {
    override fun invoke(event: BusEvent) {
        SleepReportHelper.onGoToSleepClick(helper)
    }
}
