/*
 * Wraps a callback as a LiveData Observer of Any?, calling it with each changed value; kind is
 * stored only so the dispatch below can branch on it.
 */
package app.observer

import androidx.lifecycle.Observer

class FragmentDataObserver(private val kind: Int, private val function: (Any?) -> Unit) :
    Observer<Any?> {
    override fun onChanged(
        value: Any?
    ) {
        // Each branch, including else, passes value straight to function, so every kind value
        // gives the same result.
        when (kind) {
            1 -> function(value)
            2 -> function(value)
            3 -> function(value)
            4 -> function(value)
            5 -> function(value)
            6 -> function(value)
            7 -> function(value)
            8 -> function(value)
            9 -> function(value)
            10 -> function(value)
            11 -> function(value)
            12 -> function(value)
            13 -> function(value)
            14 -> function(value)
            15 -> function(value)
            16 -> function(value)
            17 -> function(value)
            18 -> function(value)
            19 -> function(value)
            20 -> function(value)
            21 -> function(value)
            22 -> function(value)
            23 -> function(value)
            24 -> function(value)
            25 -> function(value)
            26 -> function(value)
            27 -> function(value)
            28 -> function(value)
            0 -> function(value)
            else -> function(value)
        }
    }
}
