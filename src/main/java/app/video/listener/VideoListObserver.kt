package app.video.listener

import androidx.lifecycle.Observer

// VideoListObserver.kt - 数据观察者
class VideoListObserver(
    private val type: Int,
    private val callback: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Both branches forward the value the same way. The type only labels the caller.
        when (type) {
            // Video list screen
            0 -> callback(value)
            // Video media home screen
            else -> callback(value)
        }
    }
}
