package event

/** Asks the my-music header to leave edit mode; [hideActions] also hides delete and cancel. */
class HeaderUpdateEvent(val hideActions: Boolean)
