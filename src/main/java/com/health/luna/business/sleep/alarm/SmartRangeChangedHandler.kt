/*
 * Stores the new smart-alarm range, in minutes, on the activity, then asks the activity to
 * refresh.
 */
package com.health.luna.business.sleep.alarm

internal class SmartRangeChangedHandler(
    private val activity: SleepClockSettingActivity,
) : (Int) -> Unit {
    override fun invoke(minutes: Int) {
        activity.smartRangeMinutes = minutes
        activity.refreshSmartRange()
    }
}
