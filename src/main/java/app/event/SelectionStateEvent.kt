package app.event

/** Selection in an edit list: whether anything is selected and whether everything is. */
class SelectionStateEvent(val hasSelection: Boolean, val allSelected: Boolean = false)
