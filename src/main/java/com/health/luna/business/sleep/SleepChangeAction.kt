/*
 * Applies a new bedtime. The hour and minute go through DateUtils into AppSettings.sleepAlarm, and
 * the clock is redrawn from both stored alarms. The fragment then refreshes, alarms are
 * rescheduled and a confirmation toast is shown.
 */
package com.health.luna.business.sleep

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.SleepAlarms
import com.health.luna.databinding.FragmentMainSleepNewBinding
import app.settings2.AppSettings
import util.DateUtils

internal class SleepChangeAction(
    private val hour: Int,
    private val minute: Int,
    private val binding: FragmentMainSleepNewBinding,
    private val fragment: HomeSleepFragment
) : () -> Unit {
    override fun invoke() {
        AppSettings.sleepAlarm =
            DateUtils.getTimeFromHourMinute(
                hour,
                minute
            )
        binding.sleepClock.setAlarmTime(AppSettings.sleepAlarm, AppSettings.wakeupAlarm)
        fragment.refreshAlarm()

        // Rescheduling runs only after the new bedtime is stored and shown.
        SleepAlarms.rescheduleAlarms()

        ToastUtils.showShort(R.string.App_Toast2)
    }
}
