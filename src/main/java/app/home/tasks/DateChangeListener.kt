package app.home.tasks

import app.event.CalendarEvent

/** A home page that redraws when the period data or the chosen day changes. */
interface DateChangeListener {
    fun onDateChanged(event: CalendarEvent?, isFirst: Boolean)
}
