/*
 * Handles a tap on a pregnancy test item: it stores the selection in the view model, reports the
 * click, and then submits the view model's pregnancy list to the pregnancy adapter again.
 */
package com.health.luna.ui.record

import com.health.luna.track.EventReport

internal class PregnancyTestClickHandler(private val activity: RecordHomeActivity) : (Int, Int, Long) -> Unit {
    override fun invoke(index: Int, sdkId: Int, id: Long) {
        activity.viewModel.setSelection(index, sdkId, id)
        EventReport.reportEventSimple("Record_PregnancyTest_Click")
        activity.pregnancyAdapter.submitList(activity.viewModel.recordData.pregnancyList)
    }
}
