package app.event

/** Asks the video list to reload. */
class VideoRefreshEvent
