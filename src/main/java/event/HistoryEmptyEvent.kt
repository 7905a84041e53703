package event

/** Posted when the book history becomes empty or not. */
class HistoryEmptyEvent(val isEmpty: Boolean)
