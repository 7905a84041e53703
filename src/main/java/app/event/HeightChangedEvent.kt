package app.event

/** Posted after the height, weight or unit settings change. */
class HeightChangedEvent
