/*
 * LiveData observer that passes every changed value to callback, whatever kind holds.
 */
package app.heartrate

import androidx.lifecycle.Observer

class ObserverDispatcher(val kind: Int, val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> callback(t)
            1 -> callback(t)
            else -> callback(t)
        }
    }
}
