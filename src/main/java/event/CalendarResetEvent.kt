package event

/** Asks home to reset its calendar. */
class CalendarResetEvent
