/*
 * Opens the article detail screen for the item at a stored position. It reads that item from the
 * adapter it is given and uses searchAdapter only for its context. An item without articleInfo
 * opens nothing and returns null.
 */
package com.health.luna.business.search.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.article.ui.ArticleDetailActivity
import com.health.luna.business.search.viewmodel.SearchModel

internal class SearchNextArticleAction(
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val searchAdapter: SearchActivity.SearchAdapter
) : () -> Unit? {

    override fun invoke(): Unit? {
        val item = adapter.getItem(position) as SearchModel.ArticleAndAdData
        val info = item.articleInfo
        return info?.let {
            ArticleDetailActivity.start(searchAdapter.context, it.id)
        }
    }
}
