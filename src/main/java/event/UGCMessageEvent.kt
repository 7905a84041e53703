package event

/** Posted when a community message arrives. */
class UGCMessageEvent
