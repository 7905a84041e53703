/*
 * Routes two kinds of events for the sleep FAQ detail screen. Taps on list item children open the
 * tapped article or news item, and pull-to-refresh reloads the current entry through the view
 * model. One class serves both roles. The constructor that built it decides which role works,
 * because each callback casts the stored source to the type it needs. Item opens use a
 * shared-element transition only when the tapped image is fully on screen.
 */
package com.health.luna.business.sleep

import android.graphics.Rect
import android.view.View
import androidx.core.util.Pair
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.databinding.ActivitySleepFaqDetailBinding
import com.health.luna.model.DataType
import com.health.luna.model.InfoDetailBean
import com.health.luna.model.NewsShowSource
import com.health.luna.network.entity.resp.SleepArticles
import com.health.luna.ui.news.NewsDetailsActivity
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * Holds either the detail list adapter (item clicks) or the page binding (pull to refresh).
 */
class SleepFaqDetailListener : OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds either the adapter or the binding. Both callbacks cast it, so an instance registered
     * for the other role throws a ClassCastException.
     */
    val source: Any
    val activity: SleepFaqDetailActivity

    constructor(adapter: SleepFaqDetailActivity.DetailAdapter, activity: SleepFaqDetailActivity) {
        this.source = adapter
        this.activity = activity
    }

    constructor(activity: SleepFaqDetailActivity, binding: ActivitySleepFaqDetailBinding) {
        this.activity = activity
        this.source = binding
    }

    /**
     * The adapter parameter is ignored, and the item is read from the stored adapter at the given
     * position.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        (source as SleepFaqDetailActivity.DetailAdapter).let { adapter ->
            activity.run {
                val detailBean = adapter.getItem(position) as InfoDetailBean

                // Data_Recommend items carry SleepArticles in info and reopen this same screen. A
                // null article does nothing.
                if (adapter.getItem(position).type == DataType.Data_Recommend.ordinal) {
                    val article = adapter.getItem(position).info as SleepArticles?
                    if (article != null) {
                        view.findViewById<View>(R.id.iv_cover).let { cover ->
                            var coverTotalVisibleRect =
                                Rect()
                            // Fills the rect with the part of the cover that is visible, in the
                            // cover's own coordinates. A 200 px cover with 150 px shown gives a
                            // height of 150, so it opens without the shared element.
                            cover.getLocalVisibleRect(coverTotalVisibleRect)
                            // Only animate the shared element when the cover is fully visible
                            if (coverTotalVisibleRect.height() == cover.height) {

                                // Pairs the cover with a name built from the article id, for
                                // example id 42 gives transitionName42.
                                val sharedElement = Pair(
                                    cover,
                                    "transitionName" + article.id
                                )

                                SleepFaqDetailActivity.start(activity, article, NewsShowSource.Recommend, sharedElement)
                            } else {
                                SleepFaqDetailActivity.start(activity, article, NewsShowSource.Recommend)
                            }

                        }
                    }
                } else if (detailBean.type == DataType.Data_Recommend_1.ordinal) {
                    // Data_Recommend_1 items open NewsDetailsActivity and apply the same
                    // full-visibility test to the image view.
                    view.findViewById<View>(R.id.iv_image).let { recommendImage ->
                        var recommendImageTotalVisibleRect =
                            Rect()
                        recommendImage.getLocalVisibleRect(recommendImageTotalVisibleRect)
                        if (recommendImageTotalVisibleRect.height() == recommendImage.height) {
                            val sharedElements = Pair(
                                recommendImage,
                                "transitionName" + detailBean.newsEntity?.newsId
                            )
                            // newsEntity is asserted non-null here, so an item of this type
                            // without one throws.
                            NewsDetailsActivity.NewsDetailsLauncher.launch(
                                activity, detailBean.newsEntity!!, NewsShowSource.Recommend,
                                sharedElements
                            )
                        } else {
                            NewsDetailsActivity.NewsDetailsLauncher.launch(
                                activity,
                                detailBean.newsEntity!!,
                                NewsShowSource.Recommend
                            )
                        }
                    }
                } else if (detailBean.type == DataType.Data_Recommend_NoImage.ordinal) {
                    // Text-only items refresh their row before the news screen opens, and they use
                    // no shared element.
                    adapter.notifyItemChanged(position)
                    NewsDetailsActivity.NewsDetailsLauncher.launch(
                        activity,
                        detailBean.newsEntity!!,
                        NewsShowSource.Recommend
                    )
                }
            }
        }

    }

    /**
     * Reloads the current entry. Both the entity and its id must be non-null, or the !! asserts
     * throw.
     */
    override fun onRefresh() {
        (source as ActivitySleepFaqDetailBinding).apply {
            activity.run {
                if (entity!!.id!! >= 0) {
                    entity!!.id?.let { id ->
                        viewModel.loadDetail(id)
                    }
                } else {
                    // A negative id has nothing to reload, so the spinner stops here. After
                    // loadDetail, this method leaves it on.
                    this@apply.swipeRefresh.isRefreshing = false;
                }
            }

        }

    }
}
