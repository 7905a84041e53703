package app.event

/** Posted when the cycle settings change, so the views that show them refresh. */
class CycleUpdateEvent
