/*
 * Forwards each LiveData value to a handler function. kind selects a branch, but both branches
 * invoke the handler with the same value.
 */
package app.news

import androidx.lifecycle.Observer

class LiveDataDispatchObserver constructor(kind: Int, handler: Function1<Any?, Unit>) :
    Observer<Any?> {
    private val handler: Function1<Any?, Unit>
    private val kind: Int

    init {
        this.kind = kind
        this.handler = handler
    }

    override fun onChanged(t: Any?) {
        if (kind != 0) {
            handler.invoke(t)
            return
        }
        handler.invoke(t)
    }
}
