/*
 * Handles taps on the symptoms selector by flipping the arrow 180 degrees, reporting a tracking
 * event and opening a SymptomRangeDialog. The dialog gets two callbacks: one resets the arrow, and
 * one refreshes symptoms through the view model when a range is selected.
 */
package com.health.luna.ui.record

import android.view.View
import com.health.luna.databinding.LayoutRecordSymptomsBinding
import com.health.luna.track.EventReport

internal class SymptomsSelectClickListener(private val binding: LayoutRecordSymptomsBinding, private val activity: DayRecordGuideActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.selectImage.rotation = 180F
        EventReport.reportEventSimple("DailyGuide_Symptoms_Time")
        val symptomRangeSelectListener = SymptomRangeSelectListener(activity)
        val arrowResetAction = SymptomsArrowResetAction(binding)
        SymptomRangeDialog(arrowResetAction, symptomRangeSelectListener)
            .showIfNotAdded(activity.supportFragmentManager)
    }
}
