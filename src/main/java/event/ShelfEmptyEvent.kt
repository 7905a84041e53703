package event

/** Posted when the book shelf becomes empty or not. */
class ShelfEmptyEvent(val isEmpty: Boolean)
