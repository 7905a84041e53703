package app.event

/** Posted after the daily log is saved. */
class RecordSavedEvent
