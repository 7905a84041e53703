/*
 * On each picker change, shows the value followed by the App_Day string in lutealLengthValue and
 * stores it in activity.lutealLength, keeping the label and the field in step.
 */
package sysario.ui

import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.ActivitySysarioSettingBinding
import com.health.luna.ui.sysario.SysarioSettingActivity
import com.library.picker.number.NumberPicker

class PeriodDurationPickerListener(
    val binding: ActivitySysarioSettingBinding,
    val activity: SysarioSettingActivity
): NumberPicker.OnValueChangeListener {
    override fun onValueChange(value: Int) {
        binding.lutealLengthValue.text=value.toString()+activity.getString(R.string.App_Day)
        activity.lutealLength=value
    }

}
