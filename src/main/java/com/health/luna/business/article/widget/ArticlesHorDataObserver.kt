/*
 * Reports a show event for each visible article in the horizontal strip, with the article id as
 * InfoTitle, and ignores scroll callbacks.
 */
package com.health.luna.business.article.widget

import com.health.luna.track.EventReport
import com.health.luna.ui.adapter.ScrollVisibilityTracker

class ArticlesHorDataObserver(private val articlesHorView: ArticlesHorView) :
    ScrollVisibilityTracker.NoOpItemVisibilityListener() {
    override fun onScrolled(dx: Int, dy: Int) {

    }

    override fun onVisibleItemsChanged(visibleItemIds: ArrayList<Int>, isScrollIdle: Boolean) {
        visibleItemIds.forEachIndexed { index, id ->
            if (id >= 0 && id < articlesHorView.articleAdapter.data.size) {
                var articleId = (articlesHorView.articleAdapter.data[id].articleInfo?.id ?: 0L)
                if (articleId > 0)
                    EventReport.reportEventPairs("DailyGuide_Symptoms_Info_Show", "InfoTitle" to articleId.toString())
            }
        }
    }
}
