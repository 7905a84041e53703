/*
 * Runnable that scrolls lutealLengthPicker to the value stored in activity.lutealLength, so the
 * picker matches the stored setting.
 */
package sysario.ui

import com.health.luna.databinding.ActivitySysarioSettingBinding
import com.health.luna.ui.sysario.SysarioSettingActivity

class PeriodDurationScrollTask(
    val binding: ActivitySysarioSettingBinding,
    val activity: SysarioSettingActivity
): Runnable {
    override fun run() {
        binding.lutealLengthPicker.scrollToValue(activity.lutealLength)
    }

}
