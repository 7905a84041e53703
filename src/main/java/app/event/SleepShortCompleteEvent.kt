package app.event

/** Posted after a short sleep is completed. */
class SleepShortCompleteEvent
