/*
 * Calls helper.startSleepMonitor() on each invoke, with no permission check first.
 */
package com.health.luna.business.sleep.report

internal class PermissionGuideCancelAction(private val helper: SleepReportHelper) :
    () -> Unit {
    override fun invoke() {
        helper.startSleepMonitor()
    }
}
