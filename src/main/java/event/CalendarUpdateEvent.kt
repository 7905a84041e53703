package event

/** Asks home to update its calendar; value is passed on to the update. */
class CalendarUpdateEvent(val value: Boolean)
