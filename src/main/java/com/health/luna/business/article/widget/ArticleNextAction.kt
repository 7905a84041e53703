/*
 * Opens the article at a clicked list position and returns null when that item has no article
 * info. On the article detail page, the current ArticleDetailActivity finishes after starting the
 * new one, so detail screens don't pile up.
 */
package com.health.luna.business.article.widget

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.article.model.ArticleAndAdData
import com.health.luna.business.article.ui.ArticleDetailActivity
import com.health.luna.model.CommonSource

internal class ArticleNextAction(private val adapter: BaseQuickAdapter<*, *>, private val position: Int, private val context: Context, private val view: ArticlesView) : () -> Any? {
    override fun invoke(): Any? {
        // The cast assumes every adapter item is an ArticleAndAdData; rows for ads, videos or news
        // carry null articleInfo, so clicking them opens nothing.
        val entity = adapter.getItem(position) as ArticleAndAdData
        return entity.articleInfo?.let {
            ArticleDetailActivity.start(context, it.id)
            if (view.source == CommonSource.ArticleDetailPage) {
                if (context is ArticleDetailActivity) {
                    (context as ArticleDetailActivity).finish()
                }
            }
        }
    }
}
