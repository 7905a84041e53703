package wheel

/**
 * Hears a wheel's scrolling: a drag or an automatic step starts, the item at the centre changes,
 * the drag stops and the step's animation ends.
 */
interface OnWheelChangedListener {
    fun onScrollStarted()

    fun onItemSelected(position: Int)

    fun onScrollStopped()

    fun onScrollFinished()
}
