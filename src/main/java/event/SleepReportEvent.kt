package event

/** Posted when the sleep report notification screen closes. */
class SleepReportEvent(val value: Boolean)
