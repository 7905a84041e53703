/*
 * Handles taps in the wake-up screen's morning news list: it looks up the tapped item, reports a
 * click event and opens the news details screen with the push wake-up source.
 */
package wakeup

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.sleep.view.SleepMorningNewsView
import com.health.luna.model.NewsShowSource
import com.health.luna.track.EventReport
import com.health.luna.ui.news.NewsDetailsActivity
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class NewsItemClickListener(
    private val adapter: SleepMorningNewsView.MeditationAdapter,
    private val context: Context
) : ItemClickListener {
    override fun onItemClick(
        adapterr: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reads from the adapter passed at construction, not the adapterr parameter; the cast
        // throws if the item is not a MorningNewsItem.
        val item = adapter.data[position] as SleepMorningNewsView.MorningNewsItem
        // Items without news are ignored.
        val news = item.news ?: return
        // Only an activity context reports and launches; any other context does nothing.
        if (context is AppCompatActivity) {
            EventReport.reportEventSimple("WakeUpLanding_News_Click")
            NewsDetailsActivity.NewsDetailsLauncher.launch(
                context,
                news,
                NewsShowSource.PushWakeUp
            )
        }
    }
}
