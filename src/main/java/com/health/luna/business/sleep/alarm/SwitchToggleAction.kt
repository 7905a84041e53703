/*
 * Flips the close switch's checked state, then calls the activity's switch-change hook, which
 * therefore runs after the new state is set.
 */
package com.health.luna.business.sleep.alarm

import com.health.luna.databinding.ActivitySleepClockSettingBinding

internal class SwitchToggleAction(
    private val binding: ActivitySleepClockSettingBinding,
    private val activity: SleepClockSettingActivity,
) : () -> Unit {
    override fun invoke() {
        binding.switchClose.isChecked = !binding.switchClose.isChecked
        activity.onSwitchChanged()
    }
}
