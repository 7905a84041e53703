/*
 * LiveData observer that passes every emitted value to callBack. The clickIndex given at
 * construction picks a branch of the when. Each branch, 0 through 6 and else, makes the same call,
 * so the result is the same for any index.
 */
package app.ui.observers

import androidx.lifecycle.Observer

class AiDoctorObserver(val clickIndex: Int, val callBack: (Any?) -> Unit) :
    Observer<Any?> {
    override fun onChanged(item: Any?) {
        when (clickIndex) {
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
                callBack(item)
            }
        }
    }
}
