package event

/** Posted when the alarm preview is closed. */
class AlarmPreviewClosedEvent
