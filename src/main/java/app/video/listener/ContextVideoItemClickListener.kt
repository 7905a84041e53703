/*
 * Opens the video screen when a child view in a video list row is clicked. It records the tapped
 * position in the list view's shared default data, reports a tracking event that depends on where
 * the list is shown, then launches a NORMAL video page seeded with that data.
 */
package app.video.listener

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.video.model.VideoType
import com.health.luna.business.video.ui.VideoActivity
import com.health.luna.business.video.ui.VideoListView
import com.health.luna.track.EventReport
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class ContextVideoItemClickListener(
    private val context: Context,
    private val listView: VideoListView
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Launching needs an AppCompatActivity, so clicks from any other context are ignored and
        // nothing is recorded.
        if (context !is AppCompatActivity) return
        // This mutates the VideoListView's default data object, so the player opens at the tapped
        // item. Here the adapter position is used directly as the index.
        listView.videoPageDefaultData.selectPos = position

        // Only UGC lists and article-detail lists report an event. Other sources launch without
        // tracking.
        if (listView.source == VideoListView.VideoListSource.UGC_LIST) {
            EventReport.reportEventSimple("UGC_Video_Click")
        } else if (listView.source == VideoListView.VideoListSource.ARTICLES_DETAIL) {
            EventReport.reportEventSimple("Info_ArticleDetail_Video_Click")
        }

        VideoActivity.VideoLauncher.startVideo(
            context,
            VideoType.NORMAL,
            defaultData = listView.videoPageDefaultData
        )
    }
}
