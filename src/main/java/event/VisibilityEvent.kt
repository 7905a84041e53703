package event

/** Posted when the home play bar is hidden. */
class VisibilityEvent
