/*
 * Shows a month calendar whose header text follows the displayed month. The arrow buttons page one
 * month back or forward, and the close button reports dismissal through the callback. show
 * positions it on a time, and a day the user taps goes to the callback's onConfirm as epoch
 * milliseconds.
 */
package com.health.luna.business.sleep.dialog

import app.callback3.HideCallback
import click.bindClick
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.health.luna.business.sleep.SleepReportActivity
import com.health.luna.databinding.LayoutSleepReportCalendarBinding

/** The month picker of the day report; the report activity holds its view in flCalendar. */
class SleepReportCalendarDialog(activity: SleepReportActivity, private val callback: HideCallback) {
    val binding = LayoutSleepReportCalendarBinding.inflate(activity.layoutInflater)

    init {
        binding.ivClose.bindClick { callback.onDismiss() }
        binding.ivLeft.bindClick { binding.calendarView.scrollToPre(true) }
        binding.ivRight.bindClick { binding.calendarView.scrollToNext(true) }
        binding.calendarView.setOnMonthChangeListener { year, month -> showMonth(year, month) }
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {}

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // Null days and selections not flagged as clicks are ignored, so only a user tap
                // confirms.
                if (calendar != null && isClick) callback.onConfirm(calendar.timeInMillis)
            }
        })
    }

    private fun showMonth(year: Int, month: Int) {
        binding.tvDate.text = String.format("%d-%02d", year, month)
    }

    /** Opens on the month of [time] with that day selected. */
    fun show(time: Long) {
        val calendar = java.util.Calendar.getInstance().apply { timeInMillis = time }
        val year = calendar[java.util.Calendar.YEAR]
        // java.util.Calendar counts months from 0, so adding 1 makes them 1-based for the calendar
        // view and the header. Month index 2 becomes 3 and prints as 03.
        val month = calendar[java.util.Calendar.MONTH] + 1
        binding.calendarView.scrollToCalendar(year, month, calendar[java.util.Calendar.DAY_OF_MONTH], false, false)
        showMonth(year, month)
    }
}
