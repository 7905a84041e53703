package event

/** Asks the main screen to show the VIP tab. */
class ShowVipTabEvent
