/*
 * Finishes the record screen. When the screen's fromSource value is "Home", it first posts
 * RecordFinishEvent(true) on the application-scoped event bus, keyed by the event class name.
 */
package com.health.luna.ui.record

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import event.RecordFinishEvent

internal class CloseEventAction(private val activity: RecordHomeActivity) : () -> Unit {
    override fun invoke() {
        if (activity.fromSource.value == "Home") {
            val event = RecordFinishEvent(true)
            val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore
            core.postEvent(event, RecordFinishEvent::class.java.name)
        }
        // This runs whether or not the event was posted.
        activity.finish()
    }
}
