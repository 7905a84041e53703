/*
 * Handles a date chosen in the picker: it reports the click, splits the epoch millis into calendar
 * fields in the default time zone and scrolls the week view to that day.
 */
package com.health.luna.ui.record

import com.health.luna.databinding.ActivityRecordHomeBinding
import com.health.luna.track.EventReport
import java.util.Calendar

internal class DatePickerYesHandler(private val binding: ActivityRecordHomeBinding) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        EventReport.reportEventSimple("Record_DatePicker_Yes_Click")

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis

        // Calendar.MONTH is zero-based, so 1 is added to pass a one-based month; for example, a
        // day in March gives MONTH 2 and is passed as month 3.
        binding.weekView.scrollToCalendar(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }
}
