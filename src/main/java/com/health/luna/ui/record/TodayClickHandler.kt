/*
 * Reports the Today click and scrolls the week view back to the current date, passing true to
 * scrollToCurrent.
 */
package com.health.luna.ui.record

import android.view.View
import com.health.luna.databinding.ActivityRecordHomeBinding
import com.health.luna.track.EventReport

internal class TodayClickHandler(private val binding: ActivityRecordHomeBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        EventReport.reportEventSimple("Record_Today_Click")
        binding.weekView.scrollToCurrent(true)
    }
}
