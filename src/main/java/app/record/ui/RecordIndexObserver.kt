/*
 * Forwards each LiveData value, null included, unchanged to callback.
 */
package app.record.ui

import androidx.lifecycle.Observer

/**
 * 记录页 LiveData 观察者：收到变化时转发给回调。
 */
class RecordIndexObserver<T>(
    private val index: Int,
    private val callback: (T?) -> Unit
) : Observer<T?> {

    override fun onChanged(it: T?) {
        // Every branch, else included, makes the same call, so index has no effect on what
        // happens.
        when (index) {
            0 -> {
                callback(it)
            }
            1 -> {
                callback(it)
            }
            2 -> {
                callback(it)
            }
            3 -> {
                callback(it)
            }
            else -> {
                callback(it)
            }
        }
    }

}
