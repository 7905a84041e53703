/*
 * Opens the clock settings screen in WakeUp mode from the fragment's context; it is the twin of
 * OpenSleepClockAction, which uses Sleep mode.
 */
package com.health.luna.business.sleep

import com.health.luna.business.sleep.alarm.SleepClockSettingActivity

internal class OpenWakeUpClockAction(private val fragment: HomeSleepFragment) : () -> Unit {
    override fun invoke() {
        SleepClockSettingActivity.ClockLauncher.start(
            fragment.requireContext(),
            SleepClockSettingActivity.ClockType.WakeUp
        )
    }
}
