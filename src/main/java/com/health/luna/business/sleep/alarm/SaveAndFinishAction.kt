/*
 * Saves the settings from the screen's bindings, then closes the activity. The save call always
 * comes before finish is requested.
 */
package com.health.luna.business.sleep.alarm

import com.health.luna.databinding.ActivitySleepClockSettingBinding

internal class SaveAndFinishAction(
    private val activity: SleepClockSettingActivity,
    private val binding: ActivitySleepClockSettingBinding,
) : () -> Unit {
    override fun invoke() {
        activity.saveSettings(binding)
        activity.finish()
    }
}
