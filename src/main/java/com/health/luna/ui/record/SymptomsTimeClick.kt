/*
 * Click handler for the symptoms time control. It turns the select image, reports an analytics
 * event, and then opens the symptom range dialog.
 */
package com.health.luna.ui.record

import android.view.View
import com.health.luna.databinding.LayoutRecordSymptomsBinding
import com.health.luna.track.EventReport

internal class SymptomsTimeClick(private val binding: LayoutRecordSymptomsBinding, private val activity: DayRecordGuideOldActivity):
    (View) -> Unit {
    override fun invoke(view: View) {
        // The image stays flipped until ResetSelectImageRotation, given to the dialog below, sets
        // it back to 0.
        binding.selectImage.rotation = 180f
        EventReport.reportEventSimple("DailyGuide_Symptoms_Time")
        SymptomRangeDialog(ResetSelectImageRotation(binding), SymptomRangeSelected(activity)).showIfNotAdded(activity.supportFragmentManager)
    }
}
