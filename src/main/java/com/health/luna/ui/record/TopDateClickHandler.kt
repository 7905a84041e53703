/*
 * Opens a date-only picker when the top date is tapped, after reporting both the click and the
 * picker being shown. The picker starts at the week view's selected day. It allows dates from a
 * fixed earliest day up to the current time from TimeUtils. A chosen date goes to
 * DatePickerYesHandler, which scrolls the week view, and a dismissal goes to
 * DatePickerCancelHandler.
 */
package com.health.luna.ui.record

import android.view.View
import com.health.luna.databinding.ActivityRecordHomeBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.dialog.DateTimeDialog
import app.time.TimeUtils
import java.util.Calendar

internal class TopDateClickHandler(
    private val binding: ActivityRecordHomeBinding,
    private val activity: RecordHomeActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        EventReport.reportEventSimple("Record_TopDate_Click")

        EventReport.reportEventSimple("Record_DatePicker_Show")

        // Only the year, month and day are set on the minimum, so it keeps the time of day that
        // getInstance had when the picker opened.
        DateTimeDialog(
            timestamp = binding.weekView.selectedCalendar.timeInMillis,
            type = DateTimeDialog.Type.Date,
            // earliest selectable date: 1 January 2023
            minDate = Calendar.getInstance()
                .apply {
                    set(Calendar.YEAR, 2023)
                    set(Calendar.MONTH, Calendar.JANUARY)
                    set(Calendar.DAY_OF_MONTH, 1)
                }.timeInMillis,
            maxDate = TimeUtils.currentTimeMillis(),
            callback = DatePickerYesHandler(binding),
            onDismiss = DatePickerCancelHandler
        ).show(activity.supportFragmentManager, "")
    }
}
