/*
 * Reports a click event, then opens RecordMoodDialog filled with the record's current mood text.
 */
package com.health.luna.ui.record

import android.view.View
import com.health.luna.track.EventReport
import com.health.luna.ui.record.dialog.RecordMoodDialog

class MoodEditListener(private val activity: RecordHomeActivity) :(View)->Unit{
    override fun invoke(v: View) {
        EventReport.reportEventSimple("Record_MoodEdit_Click")
        val dialog = RecordMoodDialog(activity.viewModel.getOrCreateRecord().moodText)
        // The submitted text comes back through MoodSubmitListener, which writes it to the record.
        dialog.onSubmitListener = MoodSubmitListener(activity)
        dialog.showSafely(activity.supportFragmentManager)
    }
}
