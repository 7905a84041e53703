/*
 * LiveData observer that passes every emitted value, null included, to block, whatever the type
 * value is.
 */
package pregnancy.check.callbacks

import androidx.lifecycle.Observer

class PregnancyListObserver(private val type: Int, private val block: (value: Any?) -> Unit) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                block(it)
            }
            else -> {
                block(it)
            }
        }
    }
}
