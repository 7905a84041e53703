/*
 * Receives a saved sex entry from EventRecordDialog. It adds the entry through addTestRecord,
 * reports an event, and then reloads the adapter counts.
 */
package com.health.luna.ui.record

import com.health.luna.track.EventReport

class SexSaveListener(private val activity: RecordHomeActivity) : (Int, Int, Long) -> Unit {
    override fun invoke(entryTime: Int, protectionMeasure: Int, selectTime: Long) {
        // protectionMeasure is passed in the same position that the test listeners use for result.
        activity.viewModel.addTestRecord(entryTime, protectionMeasure,selectTime)
        EventReport.reportEventSimple("Record_SexBehavior_Click")
        val sexList = activity.viewModel.getOrCreateRecord().sexualList
        activity.sexAdapter.updateCounts(sexList)
    }
}
