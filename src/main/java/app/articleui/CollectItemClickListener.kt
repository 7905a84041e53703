/*
 * Handles child clicks in the collect list: only a tap on the cover image acts, and the item's
 * type decides whether the topic screen or the article detail screen opens.
 */
package app.articleui

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.article.ui.ArticleDetailActivity
import com.health.luna.business.article.ui.CollectActivity
import com.health.luna.business.article.ui.TopicActivity
import com.health.luna.business.article.viewmodel.CollectModel
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/**
 * Click listener for a collect list that routes cover-tap to article or topic detail.
 */
class CollectItemClickListener(
    val activity: CollectActivity
): OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.iv_cover) {
            // Every item in the adapter must be a CollectItem, or this cast throws.
            val collectItem = adapter.getItem(position) as CollectModel.CollectItem
            collectItem.apply {
                if (type == CollectModel.CollectType.TopicData) {
                    // A topic item with no topic, or an article item with no article, is ignored;
                    // any other type does nothing.
                    topic?.let { topic ->
                        TopicActivity.Navigator.start(activity, topic)
                    }
                } else if (type == CollectModel.CollectType.ArticleData) {
                    article?.let { article ->
                        ArticleDetailActivity.start(activity, article.id)
                    }
                }
            }
        }
    }
}
