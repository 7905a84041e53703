/*
 * Forwards each SleepRefreshEvent to helper.refreshPlaceHolder(), ignoring the event's contents.
 */
package com.health.luna.business.sleep.report

import event.SleepRefreshEvent

internal class SleepRefreshPlaceholderHandler(private val helper: SleepReportHelper) :
    (SleepRefreshEvent) -> Unit {
    override fun invoke(event: SleepRefreshEvent) {
        helper.refreshPlaceHolder()
    }
}
