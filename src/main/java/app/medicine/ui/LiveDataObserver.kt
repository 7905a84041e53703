/*
 * Wraps a lambda as a LiveData Observer, forwarding each value, null included.
 */
package app.medicine.ui

import androidx.lifecycle.Observer

class LiveDataObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback.invoke(t)
    }
}
