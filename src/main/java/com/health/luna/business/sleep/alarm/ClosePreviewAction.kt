/*
 * This is the last step of the preview OK chain. It posts an AlarmPreviewClosedEvent to the
 * application-scope event core, keyed by the event's class name, and then closes the preview
 * screen.
 */
package com.health.luna.business.sleep.alarm

import event.AlarmPreviewClosedEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore

internal class ClosePreviewAction(private val activity: FullClockAlarmNoNewsActivity) : () -> Unit {


    override fun invoke() {
        val event = AlarmPreviewClosedEvent()
        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        val name = AlarmPreviewClosedEvent::class.java.name
        core.postEvent(event, name)
        activity.finish()
    }
}
