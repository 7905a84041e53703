/*
 * Opens the detail screen for the tapped row's article by its id; ad rows carry no article, so
 * taps on them do nothing.
 */
package com.health.luna.business.search.ui

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.luna.business.article.ui.ArticleDetailActivity

class ArticleClickListener(val context: Context) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes the adapter holds only ArticleAndAdData rows.
        val item = adapter.getItem(position) as HotArticleView.ArticleAndAdData
        item.articleInfo?.let { ArticleDetailActivity.start(context, it.id) }
    }
}
