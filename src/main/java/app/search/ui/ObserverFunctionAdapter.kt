/*
 * Adapts a plain Kotlin function into a lifecycle Observer and passes each changed value straight
 * through to it.
 */
package app.search.ui

import androidx.lifecycle.Observer

class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }
}
