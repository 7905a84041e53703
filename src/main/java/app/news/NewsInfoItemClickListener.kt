/*
 * Handles a tap on a news list item. When the context is an AppCompatActivity, it logs a click
 * event chosen by the info view's source, then opens the details screen for the tapped entry with
 * ScienceDetail as the show source.
 */
package app.news

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.db.table.NewsEntity
import com.health.luna.model.NewsShowSource
import com.health.luna.track.EventReport
import com.health.luna.ui.news.NewsDetailsActivity
import com.health.luna.ui.news.NewsInfoView
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class NewsInfoItemClickListener(
    val context: Context,
    val infoView: NewsInfoView,
    val adapter: NewsInfoView.NewsAdapter
) : ItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // With any other context the tap does nothing at all, not even the event.
        if (context is AppCompatActivity) {
            // Sources other than these two log no event but still open the details screen.
            if (infoView.source == NewsInfoView.NewsInfoSource.UGC_LIST) {
                EventReport.reportEventSimple("UGC_News_Click")
            } else if (infoView.source == NewsInfoView.NewsInfoSource.ARTICLES_DETAIL) {
                EventReport.reportEventSimple("Info_ArticleDetail_News_Click")
            }
            // Reads from the constructor's adapter, not the callback parameter of the same name;
            // the item at position must be a NewsEntity or the cast throws.
            NewsDetailsActivity.NewsDetailsLauncher.launch(
                context,
                this.adapter.data.get(position) as NewsEntity,
                NewsShowSource.ScienceDetail
            )
        }
    }
}
