package events

/** Carries the alarm text shown on the sleep screen. */
class SleepLabelEvent(val alarmText: String?)
