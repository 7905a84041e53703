package event

/** Hides the alarm row of the sleep screen. */
class AlarmHideEvent
