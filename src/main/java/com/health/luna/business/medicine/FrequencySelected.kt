/*
 * Applies a frequency chosen in the dialog. It acts only when the choice differs from the current
 * one, then stores it, rebuilds the summary and shows it.
 */
package com.health.luna.business.medicine

import com.health.luna.db.table.Frequency

class FrequencySelected(
    private val activity: CreateTreatmentActivity,
): Function1<Frequency, Unit> {

    override fun invoke(frequency: Frequency) {
        if (activity.frequency != frequency) {
            activity.frequency = frequency
            activity.refreshSummary()
            activity.showFrequency(frequency)
        }
    }

}
