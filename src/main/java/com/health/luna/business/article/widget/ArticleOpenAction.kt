/*
 * Wraps an optional article and a context as a no-argument function that opens that article's
 * detail screen.
 */
package com.health.luna.business.article.widget

import android.content.Context
import com.health.luna.business.article.ui.ArticleDetailActivity
import com.health.luna.network.entity.model.ArticleInfo

class ArticleOpenAction(private val articleInfo: ArticleInfo?, private val context: Context) :
    () -> Unit? {

    override fun invoke(): Unit? {
        // A null article opens nothing and returns null.
        return articleInfo?.let {
            ArticleDetailActivity.start(context, it.id)
        }
    }
}
