/*
 * Reloads records filtered by the selected label's type, using -1 when no label is selected.
 */
package com.health.luna.business.sleep.report

class ObserveLabelAction(val view: SleepRecordAssemblyView) {

    suspend operator fun invoke() {
        val type = view.labels.find { it.isSelect }?.type ?: -1
        view.refreshRecords(false, type, null)
    }
}
