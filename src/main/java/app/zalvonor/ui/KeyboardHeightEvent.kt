package app.zalvonor.ui

/** Keyboard of the dream chat input: shown or not, and its height in pixels. */
class KeyboardHeightEvent(val isVisible: Boolean, val height: Int)
