package com.health.luna.ui.calendar.widget

import com.common.android.flowbus.EventBusCore

/** Posts an event of the given class on the app's event bus under eventName. */
object EventPostHelper {
    fun <T : Any> postEvent(type: Class<T>, eventName: String, core: EventBusCore, event: T) {
        core.postEvent(event, eventName)
    }
}
