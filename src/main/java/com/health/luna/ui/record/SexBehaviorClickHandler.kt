/*
 * Handles a tap on a sexual activity item: it stores the selection in the view model, reports the
 * click, and then submits the view model's sexual list to the sex adapter again.
 */
package com.health.luna.ui.record

import com.health.luna.track.EventReport

internal class SexBehaviorClickHandler(private val activity: RecordHomeActivity) : (Int, Int, Long) -> Unit {
    override fun invoke(index: Int, sdkId: Int, id: Long) {
        activity.viewModel.setSelection(index, sdkId, id)
        EventReport.reportEventSimple("Record_SexBehavior_Click")
        activity.sexAdapter.submitList(activity.viewModel.recordData.sexualList)
    }
}
