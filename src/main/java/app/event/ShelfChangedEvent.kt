package app.event

/** Posted after a book is added to or removed from the shelf. */
class ShelfChangedEvent
