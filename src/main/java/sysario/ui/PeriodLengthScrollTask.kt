/*
 * Runnable that scrolls cycleLengthPicker to the value stored in activity.cycleLength, so the
 * picker matches the stored setting.
 */
package sysario.ui

import com.health.luna.databinding.ActivitySysarioSettingBinding
import com.health.luna.ui.sysario.SysarioSettingActivity

class PeriodLengthScrollTask(
    val binding: ActivitySysarioSettingBinding,
    val activity: SysarioSettingActivity
): Runnable {
    override fun run() {
        binding.cycleLengthPicker.scrollToValue(activity.cycleLength)
    }

}
