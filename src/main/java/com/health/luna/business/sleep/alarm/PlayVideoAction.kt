/*
 * This is the fallback background for the alarm screen. loadBackground runs it when no downloaded
 * image file exists, and it sets a bundled morning or night drawable based on the activity's clock
 * type.
 */
package com.health.luna.business.sleep.alarm

import com.appsky.calendar.periodtracker.R
import com.health.luna.business.sleep.alarm.SleepClockSettingActivity.ClockType

internal class PlayVideoAction(private val activity: FullClockAlarmNoNewsActivity): () -> Unit {

    override fun invoke() {

        if (activity.clockType == ClockType.WakeUp) {
            activity.binding.ivBg.setImageResource(R.drawable.morning_bg_1)
        } else {
            activity.binding.ivBg.setImageResource(R.drawable.night_bg_1)
        }
    }
}
