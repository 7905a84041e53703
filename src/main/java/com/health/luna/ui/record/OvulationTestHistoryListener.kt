package com.health.luna.ui.record

import android.view.View
import com.health.luna.track.EventReport
import com.health.luna.ui.record.RecordHistoryActivity

class OvulationTestHistoryListener(private val activity: RecordHomeActivity) :(View) -> Unit {
    override fun invoke(v: View) {
        EventReport.reportEventSimple("Record_OvulationTest_History_Click")
        // Type 5, as in the add dialog; the ovulation list is handed over with launcher.
        RecordHistoryActivity.HistoryLauncher.start(activity, 5,activity.viewModel.getOrCreateRecord().ovulationTestList,activity.launcher)
    }
}
