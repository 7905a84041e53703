/*
 * Adapts a lambda into an Observer, calling it with each changed value.
 */
package app.ui.handlers

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (it: T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }
}
