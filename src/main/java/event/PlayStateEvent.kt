package event

/** Whether the home play bar shows music or noise (true) or is hidden (false). */
class PlayStateEvent(val isShowing: Boolean)
