package event

/** Bus message: the heart-rate record with this id was added, changed or deleted. */
class HeartRateRecordChangedEvent(val value: Long)
