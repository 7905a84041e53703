/*
 * On any calendar event, asks the delegate's fragment to refresh its date through onDateChanged,
 * passing null and false, but only if the fragment implements DateChangeListener.
 */
package com.health.luna.ui.main.home.delegate

import app.event.CalendarEvent
import app.home.tasks.DateChangeListener

private class HomeScrollCalendarObserver(
    private val delegate: HomeScrollDelegate,
) : Function1<CalendarEvent, Unit> {
    override fun invoke(event: CalendarEvent) {
        val fragment = delegate.fragment
        if (fragment is DateChangeListener) {
            fragment.onDateChanged(null, false)
        }
    }
}
