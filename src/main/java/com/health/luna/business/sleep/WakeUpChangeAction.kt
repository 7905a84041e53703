/*
 * Applies a new wake-up time the same way SleepChangeAction applies a bedtime. It stores the value
 * in AppSettings.wakeupAlarm and redraws the clock with both stored alarms. It then refreshes the
 * fragment, reschedules alarms and shows a confirmation toast.
 */
package com.health.luna.business.sleep

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.SleepAlarms
import com.health.luna.databinding.FragmentMainSleepNewBinding
import app.settings2.AppSettings
import util.DateUtils

internal class WakeUpChangeAction(
    private val hour: Int,
    private val minute: Int,
    private val binding: FragmentMainSleepNewBinding,
    private val fragment: HomeSleepFragment
) :
    () -> Unit {
    override fun invoke() {
        AppSettings.wakeupAlarm =
            DateUtils.getTimeFromHourMinute(
                hour,
                minute
            )
        binding.sleepClock.setAlarmTime(AppSettings.sleepAlarm, AppSettings.wakeupAlarm)
        fragment.refreshAlarm()

        // Rescheduling runs only after the new wake time is stored and the view is refreshed.
        SleepAlarms.rescheduleAlarms()
        ToastUtils.showShort(R.string.App_Toast2)
    }
}
