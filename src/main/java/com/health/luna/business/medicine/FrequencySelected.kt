package com.health.luna.business.medicine

import com.health.luna.db.table.Frequency

class FrequencySelected(
    private val activity: CreateTreatmentActivity,
): Function1<Frequency, Unit> {

    override fun invoke(p1: Frequency) {
        // Picking the current frequency again skips the summary refresh and the redraw.
        if (activity.frequency != p1) {
            activity.frequency = p1
            activity.refreshSummary()
            activity.showFrequency(p1)
        }
    }

}
