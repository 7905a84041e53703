/*
 * Handles a child-view tap in a topic article list by logging a click event and then opening the
 * article's detail page through an interstitial-ad gate. The pageType value picks which activity
 * type the host must be, and both branches then run the same steps. Rows whose ArticleAndAdData
 * has a null articleInfo are ignored.
 */
package app.articleui

import android.view.View
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.ad.AdControl
import com.health.luna.business.article.model.ArticleAndAdData
import com.health.luna.business.article.ui.TopicActivity
import com.health.luna.business.article.ui.TopicAliasActivity
import com.health.luna.business.article.ui.ArticleDetailActivity
import com.health.luna.ui.base.AdResultCallback
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity

class TopicItemClickListener(val activity: BaseActivity<*>, val pageType: Int):
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (pageType) {
            // Page type 0 requires a TopicActivity host and any other value a TopicAliasActivity;
            // the cast throws ClassCastException if the host is a different activity.
            0 -> {
                activity as TopicActivity
                (adapter.getItem(position) as ArticleAndAdData).articleInfo?.let {
                    EventReport.reportEventSimple("Info_Topic_Article_Click")
                    // The detail page is started only from the AdResultCallback, so opening the
                    // article depends on AdControl invoking it.
                    AdControl.showInterIfAllowed(
                        activity, "Topic_List_Open",
                        AdResultCallback { ArticleDetailActivity.start(activity, it.id) }
                    )
                }
            }
            else -> {
                activity as TopicAliasActivity
                (adapter.getItem(position) as ArticleAndAdData).articleInfo?.let {
                    EventReport.reportEventSimple("Info_Topic_Article_Click")
                    AdControl.showInterIfAllowed(
                        activity, "Topic_List_Open",
                        AdResultCallback { ArticleDetailActivity.start(activity, it.id) },
                    )
                }
            }
        }
    }
}
