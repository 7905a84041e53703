/*
 * LiveData observer that passes each emitted value, null included, to callBack.
 */
package app.step

import androidx.lifecycle.Observer

class StepSourceObserver(val callBack: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(item: Any?) {
        callBack(item)
    }

}
