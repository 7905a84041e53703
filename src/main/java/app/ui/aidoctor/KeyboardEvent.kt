package app.ui.aidoctor

/** Keyboard of the AI doctor input: shown or not, and the top of the keyboard it reports, in pixels. */
class KeyboardEvent(val isOpen: Boolean, val top: Int)
