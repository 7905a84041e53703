package app.event

/** Posted to refresh the time shown while the sleep monitor runs. */
class TimeRefreshEvent
