package event

/** Posted when the book reader closes. */
class BookReadCloseEvent
