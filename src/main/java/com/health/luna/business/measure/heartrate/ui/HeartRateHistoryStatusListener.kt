/*
 * Turns a picked position in the status list into a filter, shows its label and reloads the
 * history with it.
 */
package com.health.luna.business.measure.heartrate.ui

import com.appsky.calendar.periodtracker.R
import com.health.luna.business.measure.heartrate.HeartRateRepository

class HeartRateHistoryStatusListener(
    private val activity: HeartRateHistoryActivity,
    private val statuses: List<HeartRateRepository.Status>
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // With more than one status the first entry is "All"
        val status = when {
            // A lone status has no All entry, so the position indexes it directly; otherwise
            // position 2 picks statuses[1].
            statuses.size == 1 -> statuses[position]
            position == 0 -> null
            else -> statuses[position - 1]
        }
        activity.selectedStatus = status
        activity.mViewBind.statusText.setText(status?.stringRes ?: R.string.App_All)
        activity.viewModel.loadData(activity.selectedStatus)
    }
}
