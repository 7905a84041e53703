package app.event

/** Asks the article lists to record their scroll state. */
class InfoEvent
