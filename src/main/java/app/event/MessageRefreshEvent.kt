package app.event

/** Posted when the comment messages have been reloaded. */
class MessageRefreshEvent
