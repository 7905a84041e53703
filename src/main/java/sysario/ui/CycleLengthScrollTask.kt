/*
 * Runnable that scrolls menstrualDurationPicker to the value stored in activity.menstrualDuration,
 * so the picker matches the stored setting.
 */
package sysario.ui

import com.health.luna.databinding.ActivitySysarioSettingBinding
import com.health.luna.ui.sysario.SysarioSettingActivity

class CycleLengthScrollTask(
    val binding: ActivitySysarioSettingBinding,
    val activity: SysarioSettingActivity
): Runnable {
    override fun run() {
        binding.menstrualDurationPicker.scrollToValue(activity.menstrualDuration)
    }

}
