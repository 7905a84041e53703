package event

/** Posted when the daily log opened from home closes. */
class RecordFinishEvent(val fromHome: Boolean)
