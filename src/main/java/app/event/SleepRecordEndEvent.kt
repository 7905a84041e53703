package app.event

/** Posted when a sleep recording ends. */
class SleepRecordEndEvent
