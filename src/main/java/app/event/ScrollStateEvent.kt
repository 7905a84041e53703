package app.event

/** Posted when a main list starts or stops scrolling. */
class ScrollStateEvent(val isScrolling: Boolean)
