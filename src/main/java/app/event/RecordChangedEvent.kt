package app.event

/** Posted after the daily log changes. */
class RecordChangedEvent
