package event

/** Asks the home screen for one of its tabs; the music player posts tab 7 when it was opened from home. */
class HomeTabEvent(val tabIndex: Int)
