/*
 * Reports an analytics event, then opens a date dialog for the treatment's end date, and
 * EndTimePicked receives the chosen date.
 */
package com.health.luna.business.medicine

import android.view.View
import com.health.luna.databinding.ActivityCreateTreatmentBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.dialog.DateTimeDialog

class EndTimeClickListener(
    private val activity: CreateTreatmentActivity,
    private val binding: ActivityCreateTreatmentBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(CreateTreatmentActivity) {
            // A negative endTime means no end date has been chosen, so the dialog starts at
            // startTime instead. For example, endTime -1 opens the dialog on startTime.
            val millis = if (activity.endTime < 0) activity.startTime
            else activity.endTime
            EventReport.reportEventSimple("Medicine_AddDetail_EndTime_Click")
            DateTimeDialog(
                millis,
                DateTimeDialog.Type.Date,
                callback = EndTimePicked(activity, binding)
            ).showSafely(activity.supportFragmentManager)
        }
    }
}
