package app.event

/**
 * Posted when a screen opened from home goes back to it, so home redraws the calendar. type tells
 * which screen posted it; name and position are the page and slot that the recommendations load.
 */
class CalendarEvent(val type: Int = 0, val name: String? = null, val position: Int = 0)
