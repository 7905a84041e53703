package app.event

/** Posted when the current bottom tab is tapped again. */
class TabReselectEvent
