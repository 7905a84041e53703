/*
 * Wraps a Kotlin function as a LiveData Observer, handing each changed value straight to that
 * function.
 */
package train

import androidx.lifecycle.Observer

class LiveDataObserverAdapter<T>(private val type: Int, val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        when (type) {
            0 -> {
                callback.invoke(t)
            }
            else -> {
                callback.invoke(t)
            }
        }
    }
}
