package app.holder

/** The date wheels of a day picker: re-bound the day range, relabel, and report the change. */
interface PickerFormatter {
    fun updateRange()
    fun updateLabels()
    fun dispatchChange()
}
