/*
 * Adapts a plain function to a LiveData Observer, passing every emitted value, null included,
 * straight to it.
 */
package app.news

import androidx.lifecycle.Observer

class LiveDataCallbackObserver : Observer<Any?> {
    private final val handler: Function1<Any?, Unit>
    public constructor(function1: Function1<Any?, Unit>) {
        handler = function1
    }

    public override fun onChanged(t: Any?) {
        handler.invoke(t)
    }
}
