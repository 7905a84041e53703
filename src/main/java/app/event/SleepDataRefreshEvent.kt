package app.event

/** Posted after the sleep data changes; fromDb is true when a stored sleep was updated. */
class SleepDataRefreshEvent(val fromDb: Boolean)
