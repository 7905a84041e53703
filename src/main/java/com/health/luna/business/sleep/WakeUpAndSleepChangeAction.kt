/*
 * Applies new wake-up and bedtime values together. The wake time is stored first, then the
 * fragment refreshes and alarms are rescheduled. The same steps then run for the bedtime. Finally
 * the clock is redrawn from both stored values and one toast is shown.
 */
package com.health.luna.business.sleep

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.SleepAlarms
import com.health.luna.databinding.FragmentMainSleepNewBinding
import app.settings2.AppSettings
import util.DateUtils

/**
 * The parameters are not grouped by kind: fragment sits between the wake and sleep values and
 * binding comes last, so positional calls must follow exactly this order.
 */
internal class WakeUpAndSleepChangeAction(
    private val wakeHour: Int,
    private val wakeMinute: Int,
    private val fragment: HomeSleepFragment,
    private val sleepHour: Int,
    private val sleepMinute: Int,
    private val binding: FragmentMainSleepNewBinding
) :
    () -> Unit {
    override fun invoke() {
        val mWakeupAlarm = DateUtils.getTimeFromHourMinute(
            wakeHour,
            wakeMinute
        )
        AppSettings.wakeupAlarm = mWakeupAlarm
        fragment.refreshAlarm()

        SleepAlarms.rescheduleAlarms()

        val mSleepAlarm = DateUtils.getTimeFromHourMinute(
            sleepHour,
            sleepMinute
        )
        AppSettings.sleepAlarm = mSleepAlarm

        fragment.refreshAlarm()

        SleepAlarms.rescheduleAlarms()

        AppSettings.run {
            binding.sleepClock.setAlarmTime(sleepAlarm, wakeupAlarm)
        }

        ToastUtils.showShort(R.string.App_Toast2)
    }
}
