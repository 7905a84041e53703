/*
 * Callback for the symptom range dialog: whichever range is chosen, it resets the activity's day
 * record view model.
 */
package com.health.luna.ui.record

import com.health.luna.repository.DayRecordRepository

internal class SymptomRangeSelected(private val activity: DayRecordGuideOldActivity): (DayRecordRepository.SymptomsRange) -> Unit {

    override fun invoke(range: DayRecordRepository.SymptomsRange) {
        activity.dayRecordViewModel.reset()
    }
}
