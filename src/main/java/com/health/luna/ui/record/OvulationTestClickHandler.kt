/*
 * Handles a tap on an ovulation test item: it stores the selection in the view model, reports the
 * click, and then submits the view model's ovulation test list to the ovulation adapter again.
 */
package com.health.luna.ui.record

import com.health.luna.track.EventReport

internal class OvulationTestClickHandler(private val activity: RecordHomeActivity) : (Int, Int, Long) -> Unit {
    override fun invoke(index: Int, sdkId: Int, id: Long) {
        activity.viewModel.setSelection(index, sdkId, id)
        EventReport.reportEventSimple("Record_OvulationTest_Click")
        // The list is read after setSelection has run.
        activity.ovulationAdapter.submitList(activity.viewModel.recordData.ovulationTestList)
    }
}
