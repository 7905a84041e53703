package event

/** Asks the sleep report to reload. */
class SleepRefreshEvent
