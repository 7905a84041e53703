package app.event

/** Posted after a weight is added or deleted. */
class WeightChangedEvent
