package com.health.luna.ui.main.home.widget

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.luna.business.article.model.ArticleAndAdData
import com.health.luna.business.article.ui.ArticleDetailActivity

/** Opens the tapped article of a home article list; ad rows carry no article and open nothing. */
class HomeArticleClickListener(val context: Context) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as ArticleAndAdData
        item.articleInfo?.let { ArticleDetailActivity.start(context, it.id) }
    }
}
