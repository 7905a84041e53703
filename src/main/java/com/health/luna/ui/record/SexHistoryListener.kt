package com.health.luna.ui.record

import android.view.View
import com.health.luna.track.EventReport
import com.health.luna.ui.record.RecordHistoryActivity

class SexHistoryListener(private val activity: RecordHomeActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        EventReport.reportEventSimple("Record_Sex_History_Click")
        // Type 0 matches SexAddListener's dialog; launched with the sexual list and
        // launcher.
        RecordHistoryActivity.HistoryLauncher.start(activity, 0,activity.viewModel.getOrCreateRecord().sexualList,activity.launcher)
    }
}
