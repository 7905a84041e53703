package event

/** Clears the alarm label of the sleep screen. */
class AlarmLabelClearEvent
