package app.event

/** Posted when the like messages have been read. */
class MessageReadEvent
