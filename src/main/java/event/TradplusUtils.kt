package event

/** Bus message: the heart-rate record with this id was added, changed or deleted. */
class TradplusUtils(val value: Long)
