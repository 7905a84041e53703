/*
 * Passes each observed value to the callback as received.
 */
package app.callback3

import androidx.lifecycle.Observer

class SleepObserverSwitchTwo<T>(
    val branch: Int,
    val callback: (T) -> Unit,
) : Observer<T> {
    override fun onChanged(t: T) {
        // Branches 0 to 2 and every other value make the same call, so branch does not change the
        // outcome.
        when (branch) {
            0 -> {
                callback(t)
            }

            1 -> {
                callback(t)
            }

            2 -> {
                callback(t)
            }

            else -> {
                callback(t)
            }
        }
    }
}
