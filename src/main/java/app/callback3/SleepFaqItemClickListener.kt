/*
 * Opens the FAQ detail screen when a list item is tapped, passing the item's articles and a
 * shared-element pair for the cover image.
 */
package app.callback3

import com.chad.library.adapter.base.listener.OnItemClickListener
import android.view.View
import androidx.core.util.Pair
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.sleep.SleepFaqDetailActivity
import com.health.luna.business.sleep.SleepFaqFragment
import com.health.luna.model.NewsShowSource

class SleepFaqItemClickListener(
    private val adapter: SleepFaqFragment.FaqAdapter,
    private val fragment: SleepFaqFragment
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Looks up the item through the adapter given at construction rather than the callback's
        // adapter argument, so position must be in range of that adapter's data.
        val articles = this.adapter.data[position].articles
        if (articles != null) {
            // The transition name includes the article id, so id 7 gives "transitionName7" and
            // each cover gets its own name.
            val url = Pair<View, String>(view.findViewById(R.id.iv_cover), "transitionName${articles.id}")
            SleepFaqDetailActivity.start(
                fragment.requireAppActivity(), articles, NewsShowSource.Sleep, url
            )
        }
    }
}
