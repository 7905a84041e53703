/*
 * LiveData observer that hands each emitted value, null included, to the callback given at
 * construction. clickIndex is stored once and matched in onChanged against 0 through 28, with an
 * else fallback. Every branch calls callBack(item) the same way, so any index, including a
 * negative one or one above 28, gives the same behavior.
 */
package app.ui.observers

import androidx.lifecycle.Observer

class ScreenObserver(val clickIndex: Int, val callBack: (Any?) -> Unit) :
    Observer<Any?> {
    /**
     * androidx.lifecycle calls onChanged on each update of the observed data. This method does not
     * filter or change item.
     */
    override fun onChanged(item: Any?) {
        when (clickIndex) {
            // Branches run from 28 down to 0, and each one passes item straight through.
            28 -> {
                callBack(item)
            }

            27 -> {
                callBack(item)
            }

            26 -> {
                callBack(item)
            }

            25 -> {
                callBack(item)
            }

            24 -> {
                callBack(item)
            }

            23 -> {
                callBack(item)
            }

            22 -> {
                callBack(item)
            }

            21 -> {
                callBack(item)
            }

            20 -> {
                callBack(item)
            }

            19 -> {
                callBack(item)
            }

            18 -> {
                callBack(item)
            }

            17 -> {
                callBack(item)
            }

            16 -> {
                callBack(item)
            }

            15 -> {
                callBack(item)
            }

            14 -> {
                callBack(item)
            }

            13 -> {
                callBack(item)
            }

            12 -> {
                callBack(item)
            }

            11 -> {
                callBack(item)
            }

            10 -> {
                callBack(item)
            }

            9 -> {
                callBack(item)
            }

            8 -> {
                callBack(item)
            }

            7 -> {
                callBack(item)
            }

            6 -> {
                callBack(item)
            }

            5 -> {
                callBack(item)
            }

            4 -> {
                callBack(item)
            }

            3 -> {
                callBack(item)
            }

            2 -> {
                callBack(item)
            }

            1 -> {
                callBack(item)
            }

            0 -> {
                callBack(item)
            }

            else -> {
                // Indexes outside 0 to 28 land here and still pass item on unchanged.
                callBack(item)
            }
        }
    }
}
