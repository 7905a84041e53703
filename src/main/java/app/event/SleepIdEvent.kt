package app.event

/** Posted after the records of a sleep are saved. */
class SleepIdEvent(val sleepId: Long)
