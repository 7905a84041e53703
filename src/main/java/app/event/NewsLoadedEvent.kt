package app.event

/** Posted when the news list has loaded. */
class NewsLoadedEvent
