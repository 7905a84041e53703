package app.event

/** Posted after a sleep classification is saved. */
class SleepClassifySavedEvent
