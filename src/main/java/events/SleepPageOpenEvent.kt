package events

/** Posted when the sleep monitor screen opens. */
class SleepPageOpenEvent
