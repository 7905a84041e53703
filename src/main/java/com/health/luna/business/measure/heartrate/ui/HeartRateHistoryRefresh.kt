package com.health.luna.business.measure.heartrate.ui

import event.HeartRateRecordChangedEvent

// Drops the status filter when the updated record no longer matches it, then reloads the list.
internal suspend fun HeartRateHistoryActivity.refreshSelectedStatus(event: HeartRateRecordChangedEvent) {
    val oldItem = viewModel.queryData(event.value)
    // If the old record is not found, the current filter is kept unchanged.
    if (oldItem != null) {
        val status = selectedStatus
        if (status != null && status.value != oldItem.bmpStatus) {
            selectedStatus = null
        }
    }
    // Reloads with the filter that is left, which may now be null.
    viewModel.loadData(selectedStatus)
}
