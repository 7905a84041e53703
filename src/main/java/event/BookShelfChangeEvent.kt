package event

/** Asks the book shelf screen to reload. */
class BookShelfChangeEvent
