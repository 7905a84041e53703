package app.articleui

import androidx.lifecycle.Observer

/**
 * Forwards each observed value to [handler].
 */
class ArticleLiveDataObserver(
    val kind: Int,
    val handler: (Any?) -> Unit
) : Observer<Any?> {
    /**
     * Every value, null included, goes straight to handler.
     */
    override fun onChanged(value: Any?) {
        handler(value)
    }
}
