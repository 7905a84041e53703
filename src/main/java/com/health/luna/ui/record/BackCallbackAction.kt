/*
 * Runs the history screen's back callback when called, and does nothing if none is set.
 */
package com.health.luna.ui.record

internal class BackCallbackAction(private val activity: RecordHistoryActivity) : () -> Unit {
    override fun invoke() {
        activity.backCallback?.handleOnBackPressed()
    }
}
