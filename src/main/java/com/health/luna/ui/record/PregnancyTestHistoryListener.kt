package com.health.luna.ui.record

import android.view.View
import com.health.luna.track.EventReport
import com.health.luna.ui.record.RecordHistoryActivity

class PregnancyTestHistoryListener(private val activity:RecordHomeActivity):(View) -> Unit {
    override fun invoke(v: View) {
        EventReport.reportEventSimple("Record_PregnancyTest_History_Click")
        // Type 4 matches the add dialog; the pregnancy list is passed along with launcher.
        RecordHistoryActivity.HistoryLauncher.start(activity, 4,activity.viewModel.getOrCreateRecord().pregnancyList,activity.launcher)
    }
}
