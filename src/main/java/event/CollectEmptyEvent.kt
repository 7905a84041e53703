package event

/** Posted when the collect list becomes empty or not. */
class CollectEmptyEvent(val isEmpty: Boolean)
