/*
 * Handles taps on news list children for two screens selected by kind: 0 for the lock-screen list,
 * any other value for the NewsFragment list. The stored adapter and owner are cast to the types
 * the kind implies, so a mismatched pairing throws. On the fragment list it marks the item read
 * and records its position. It picks a show source from the fragment's news type, then opens the
 * details screen, with a shared image transition when the image is fully visible.
 */
package app.news

import android.graphics.Rect
import android.view.View
import androidx.core.util.Pair
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.health.luna.db.table.NewsEntity
import com.health.luna.model.DataType
import com.health.luna.model.NewsBean
import com.health.luna.model.NewsShowSource
import com.health.luna.track.EventReport
import com.health.luna.ui.news.LockNewsActivity
import com.health.luna.ui.news.NewsAdapter
import com.health.luna.ui.news.NewsDetailsActivity
import com.health.luna.ui.news.NewsFragment
import com.health.luna.ui.news.NewsRepository

class NewsItemClickListener(
    private val adapter: BaseQuickAdapter<*, *>,
    private val owner: Any,
    private val kind: Int
): OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            // Kind 0 is the lock-screen list. The click is routed through the activity's intent
            // extras and returnToSplash.
            0 -> {
                // The adapter parameter is ignored; this.adapter, fixed at construction, supplies
                // the item. The news id goes out as a string extra, and returnToSplash takes over
                // navigation, so no details screen is opened here.
                val newsItem = (this.adapter as LockNewsActivity.RvNewsAdapter).getItem(position)
                (owner as LockNewsActivity).intent.putExtra("goPage", "newsDetail")
                (owner as LockNewsActivity).intent.putExtra("newsId", "${(newsItem as NewsEntity).newsId}")
                (owner as LockNewsActivity).returnToSplash()
            }
            else -> {
                val adapterData = (this.adapter as NewsAdapter).getItem(position)
                when ((adapterData as NewsBean).type) {
                    DataType.Data, DataType.Data_NoImage, DataType.Data_NoImage_HasMedia -> {
                        // Rows of other types, and data rows without a news entity, are ignored.
                        val newsItem = adapterData.news ?: return
                        EventReport.reportEventSimple("News_List_Click")
                        // The header adds 1 so currentPosition is a layout position: data position
                        // 4 with a header gives 5, which notifyItemChanged below uses to redraw
                        // the row as read.
                        newsItem.isRead = 1
                        (owner as NewsFragment).currentPosition = (this.adapter.hasHeaderLayout()).let { if (it) 1 else 0 } + position
                        // Health news opens with the Health source; every other type uses Newest.
                        val showSource = if (owner.newsType == NewsRepository.NewsType.Health) {
                            NewsShowSource.Health
                        } else {
                            NewsShowSource.Newest
                        }
                        // Only image rows without voice take this path. It returns before
                        // notifyItemChanged, so the row is not refreshed here.
                        if (newsItem.isHasImage() && !newsItem.isVoice()) {
                            val imageView = view.findViewById<View>(R.id.iv_image)
                            val rect = Rect()
                            try {
                                // rect receives the visible part of the image. With 120 of 200 px
                                // visible the heights differ, so a plain launch is used. If the
                                // call throws, rect keeps height 0, which matches only a
                                // zero-height view.
                                imageView.getLocalVisibleRect(rect)
                            } catch (e: Exception) {
                            }
                            // shared element transition only when the image is fully visible
                            if (rect.height() == imageView.height) {
                                // The name must equal the one SharedElementTransitionTask gives
                                // the detail image, or the two views are not paired.
                                val pair = Pair<View, String>(imageView, "transitionName" + newsItem.newsId)
                                NewsDetailsActivity.NewsDetailsLauncher.launch(owner.requireAppActivity(), newsItem, showSource, pair)
                                return
                            }
                            NewsDetailsActivity.NewsDetailsLauncher.launch(owner.requireAppActivity(), newsItem, showSource)
                            return
                        }
                        this.adapter.notifyItemChanged(owner.currentPosition)
                        NewsDetailsActivity.NewsDetailsLauncher.launch(owner.requireAppActivity(), newsItem, showSource)
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
