package picker

/** Told of the choice a picker wheel settles on, and when the picker shows, closes or is cancelled. */
interface PickerListener {
    fun onSelected(result: Int)

    fun onShow() {}

    fun onDismiss() {}

    fun onCancel() {}
}
