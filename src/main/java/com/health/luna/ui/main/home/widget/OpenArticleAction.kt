/*
 * A function object with no arguments that opens ArticleDetailActivity for the article at a fixed
 * adapter position.
 */
package com.health.luna.ui.main.home.widget

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.article.model.ArticleAndAdData
import com.health.luna.business.article.ui.ArticleDetailActivity

internal class OpenArticleAction(
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val context: Context
) : () -> Unit? {
    override fun invoke(): Unit? {
        // Returns null and opens nothing when the item has no articleInfo; an item that is not an
        // ArticleAndAdData throws ClassCastException.
        return (adapter.getItem(position) as ArticleAndAdData).articleInfo?.let {
            ArticleDetailActivity.start(context, it.id)
        }
    }
}
