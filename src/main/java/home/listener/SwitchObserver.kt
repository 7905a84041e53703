package home.listener

import androidx.lifecycle.Observer

/**
 * Forwards every change to [function]; [type] tells which home view registered it.
 */
class SwitchObserver(val type: Int, val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Every type, including unknown ones, gets the value passed through unchanged.
        when (type) {
            0, 1, 2 ->{
                function.invoke(value)
            }

            3 -> {
                function.invoke(value)
            }

            4 -> {
                function.invoke(value)
            }

            else -> {
                function.invoke(value)
            }
        }
    }

}//SwitchObserver
