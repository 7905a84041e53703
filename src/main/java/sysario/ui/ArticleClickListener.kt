/*
 * Handles clicks on child views of an article list row by opening the article detail screen for
 * that row, using the adapter's context.
 */
package sysario.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.article.model.ArticleAndAdData
import com.health.luna.business.article.ui.ArticleDetailActivity
import com.health.luna.ui.sysario.SysarioCycleAnalyzeActivity
import com.chad.library.adapter.base.listener.OnItemChildClickListener as OnAdapterItemClickListener

class ArticleClickListener(val articleAdapter: SysarioCycleAnalyzeActivity.ArticleAdapter) : OnAdapterItemClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is cast to ArticleAndAdData, which throws for any other type; rows whose
        // articleInfo is null are ignored, and otherwise the detail screen opens with the article
        // id.
        val item = adapter.getItem(position)
        (item as ArticleAndAdData).articleInfo?.let {
            ArticleDetailActivity.start(
                articleAdapter.context,
                it.id,
            )
        }
    }
}
