package event

/** Shows the sleep tips after a recorded sleep. */
class SleepTipsEvent(val isSleepRecorded: Boolean)
