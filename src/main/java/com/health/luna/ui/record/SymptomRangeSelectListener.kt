/*
 * When a symptoms range is chosen, has the activity's view model request symptoms again, ignoring
 * the chosen range.
 */
package com.health.luna.ui.record

import com.health.luna.repository.DayRecordRepository

internal class SymptomRangeSelectListener(private val activity: DayRecordGuideActivity) : (DayRecordRepository.SymptomsRange) -> Unit {
    override fun invoke(it: DayRecordRepository.SymptomsRange) {
        activity.viewModel.requestSymptoms()
    }
}
