package event

/** Asks the book shelf list to reload. */
class ShelfRefreshEvent
