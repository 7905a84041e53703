/*
 * Turns a picked index into a status from the given array, stores it on the activity and redraws
 * it; an out-of-range index throws.
 */
package com.health.luna.business.measure.heartrate.ui

import com.health.luna.business.measure.heartrate.HeartRateRepository

internal class BpmStatusSelector(
    private val activity: HeartRateRecordDetailsActivity,
    private val statuses: Array<HeartRateRepository.Status>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.selectedStatus = statuses[index]
        activity.refreshView()
    }
}
