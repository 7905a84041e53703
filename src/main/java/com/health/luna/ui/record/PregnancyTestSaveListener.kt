/*
 * Receives the saved pregnancy test from EventRecordDialog. It adds the test through
 * addTestRecord, reports an event, and then reloads the adapter counts.
 */
package com.health.luna.ui.record

import com.health.luna.track.EventReport

class PregnancyTestSaveListener(private val activity:RecordHomeActivity) :
    (Int, Int, Long) -> Unit {
    override fun invoke(entryTime: Int, result: Int, selectTime: Long) {
        activity.viewModel.addTestRecord(entryTime, result, selectTime)
        EventReport.reportEventSimple("Record_PregnancyTest_Click")
        // The list is read again after the add, so the new entry is counted.
        val testList = activity.viewModel.getOrCreateRecord().pregnancyList
        activity.pregnancyAdapter.updateCounts(testList)
    }
}
