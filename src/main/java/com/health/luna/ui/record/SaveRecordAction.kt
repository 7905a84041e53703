/*
 * Deferred action that asks the activity's view model to save the record when it is invoked.
 */
package com.health.luna.ui.record

internal class SaveRecordAction(private val activity: RecordHomeActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.saveRecord()
    }
}
