/*
 * Handles taps on the recommended-article list. Each tap logs a click event chosen by the view's
 * source, then opens the tapped item through OpenArticleAction. On the article detail page, the
 * open is passed as a callback to AdControl.showInterIfAllowed.
 */
package com.health.luna.business.article.widget

import com.health.luna.ui.base.AdResultCallback
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.ad.AdControl
import com.health.luna.model.CommonSource
import com.health.luna.track.EventReport
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

/**
 * The source is read from recommendView on each click, so the listener follows whatever page the
 * view is set to at tap time.
 */
class ArticleRecommendClickListener(
    val recommendView: ArticlesRecommendView,
    val context: Context
) : ItemClickListener {
    override fun onItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        recommendView.let { self ->
            val source = self.source
            // Any other source logs no event but still opens the article.
            if (source == CommonSource.HomePage) {
                EventReport.reportEventSimple("Home_Info_Click")
            } else if (source == CommonSource.ArticleDetailPage) {
                EventReport.reportEventSimple("Info_ArticleDetail_OtherArticle_Click")
            }
            val next = OpenArticleAction(baseQuickAdapter, position, context)
            // On the article detail page the item opens only after the ad placement has run
            if (self.source == CommonSource.ArticleDetailPage) {
                // This cast needs context to be an AppCompatActivity; any other Context throws
                // ClassCastException here.
                AdControl.showInterIfAllowed(context as AppCompatActivity, "Post_Recommend_Open") { next.invoke() }
            } else {
                next.invoke()
            }
        }
    }
}
