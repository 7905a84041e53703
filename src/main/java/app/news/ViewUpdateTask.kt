/*
 * Runs one of two deferred UI updates, chosen by kind: 0 calls postScrollCheck on the fragment's
 * news adapter, and any other value makes tvMore fully opaque. target must match the chosen kind.
 */
package app.news

import com.health.luna.databinding.ActivityNewsOriginalBinding
import com.health.luna.ui.news.NewsFragment

class ViewUpdateTask(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as NewsFragment).newsAdapter.postScrollCheck()
            else -> (target as ActivityNewsOriginalBinding).tvMore.alpha = 1.0F
        }
    }
}
