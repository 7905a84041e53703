package app.event

/** Asks home to check its scroll position and background again. */
class ScrollCheckEvent
