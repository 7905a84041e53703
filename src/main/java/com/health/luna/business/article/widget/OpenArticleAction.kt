/*
 * Opens the article detail screen for one adapter row when invoked as a function. Rows with no
 * articleInfo do nothing.
 */
package com.health.luna.business.article.widget

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.article.model.ArticleAndAdData
import com.health.luna.business.article.ui.ArticleDetailActivity

internal class OpenArticleAction(
    private val adapter: BaseQuickAdapter<*, *>,
    private val index: Int,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // The row is read at call time, so the adapter's current data is used.
        val articleAndAdData = adapter.getItem(index) as ArticleAndAdData
        articleAndAdData.articleInfo?.let { info ->
            ArticleDetailActivity.start(
                context,
                info.id
            )
        }
    }
}
