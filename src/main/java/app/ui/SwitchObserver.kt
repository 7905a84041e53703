/*
 * Wraps a lambda as a LiveData observer of Any? values. On each onChanged call, the key fixed at
 * construction selects a when branch, and the value is forwarded without casting or null checks.
 * The callback must therefore cope with null and with any type itself.
 */
package app.ui

import androidx.lifecycle.Observer

/**
 * Every key runs the same callback with the incoming t unchanged.
 */
class SwitchObserver(
    private val key: Int,
    private val callback: (t: Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Keys 0 through 28 have explicit branches, and any other int, negatives included, falls
        // to else. For example, key 5 lands in the 2 to 8 group and key 40 in else.
        when (key) {
            0 -> {
                callback.invoke(t)
            }

            1 -> {
                callback.invoke(t)
            }

            // Grouping 2 to 8 in one branch behaves the same as separate branches would, since the
            // bodies are identical.
            2, 3, 4, 5, 6, 7, 8 -> {
                callback.invoke(t)
            }

            9 -> {
                callback.invoke(t)
            }

            10 -> {
                callback.invoke(t)
            }

            11 -> {
                callback.invoke(t)
            }

            12 -> {
                callback.invoke(t)
            }

            13 -> {
                callback.invoke(t)
            }

            14 -> {
                callback.invoke(t)
            }

            15 -> {
                callback.invoke(t)
            }

            16 -> {
                callback.invoke(t)
            }

            17 -> {
                callback.invoke(t)
            }

            18 -> {
                callback.invoke(t)
            }

            19 -> {
                callback.invoke(t)
            }

            20 -> {
                callback.invoke(t)
            }

            21 -> {
                callback.invoke(t)
            }

            22 -> {
                callback.invoke(t)
            }

            23 -> {
                callback.invoke(t)
            }

            24 -> {
                callback.invoke(t)
            }

            25 -> {
                callback.invoke(t)
            }

            26 -> {
                callback.invoke(t)
            }

            27 -> {
                callback.invoke(t)
            }

            28 -> {
                callback.invoke(t)
            }

            else -> {
                // Keys outside 0 to 28 still invoke the callback, so no key value suppresses
                // delivery.
                callback.invoke(t)
            }
        }
    }
}
