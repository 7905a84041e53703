/*
 * Shows a chosen delay on the alarm settings screen. The delay is first stored on the activity,
 * then written into the delay label.
 */
package com.health.luna.business.sleep.alarm

import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.ActivitySleepClockSettingBinding
import util.DateUtils

internal class DelayPickerHandler(
    private val activity: SleepClockSettingActivity,
    private val binding: ActivitySleepClockSettingBinding,
) : (Long) -> Unit {
    override fun invoke(delay: Long) {
        // This is stored first because both label formats below read the minutes back from this
        // activity field.
        activity.delayMillis = delay
        val second = DateUtils.getSecond(delay)
        // When there are seconds, the label uses the minutes-and-seconds format; otherwise it uses
        // the minutes-only format.
        if (second > 0) {
            binding.tvDelayTime.text = String.format(
                activity.getString(R.string.App_Clock_Set_Delay),
                DateUtils.getMinuteOfMillis(activity.delayMillis).toString(),
                second.toString(),
            )
        } else {
            binding.tvDelayTime.text = String.format(
                activity.getString(R.string.App_Sleep_Content58),
                DateUtils.getMinuteOfMillis(activity.delayMillis).toString(),
            )
        }
    }
}
