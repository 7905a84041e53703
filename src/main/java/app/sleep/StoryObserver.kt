/*
 * LiveData observer that hands each changed value to callback unchanged.
 */
package app.sleep

import androidx.lifecycle.Observer

class StoryObserver(val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback(t)
    }
}
