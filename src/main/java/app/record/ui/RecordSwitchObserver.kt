/*
 * Forwards each LiveData value, null included, unchanged to callback, whatever the source type.
 */
package app.record.ui

import androidx.lifecycle.Observer

/**
 * LiveData 观察者：按来源类型区分，收到变化时转发给回调。
 */
class RecordSwitchObserver<T>(
    private val type: Int,
    private val callback: (T?) -> Unit

) : Observer<T?> {

    override fun onChanged(it: T?) {
        // All nine branches, types 0 to 7 and else, call callback with the same value, so type
        // does not change the outcome.
        when (type) {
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
            4 -> {
                callback(it)
            }
            5 -> {
                callback(it)
            }
            6 -> {
                callback(it)
            }
            7 -> {
                callback(it)
            }
            else -> {
                callback(it)
            }
        }
    }

}
