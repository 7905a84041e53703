/*
 * LiveData observer that passes every emitted value, null included, to block; type 0, 1 and any
 * other value all make the same call.
 */
package pregnancy.check.callbacks

import androidx.lifecycle.Observer

class PregnancyCheckObserver(private val type: Int, private val block: (value: Any?) -> Unit) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                block(it)
            }
            1 -> {
                block(it)
            }
            else -> {
                block(it)
            }
        }
    }
}
