package app.event

/** Posted after a collected item is added or removed, so collect icons and lists re-read it. */
class CollectChangedEvent
