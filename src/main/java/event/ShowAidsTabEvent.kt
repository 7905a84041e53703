package event

/** Asks the main screen to show the sleep aids tab. */
class ShowAidsTabEvent
