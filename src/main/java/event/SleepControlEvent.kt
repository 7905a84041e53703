package event

/** Posted when the sleep controls should be shown or hidden again. */
class SleepControlEvent
