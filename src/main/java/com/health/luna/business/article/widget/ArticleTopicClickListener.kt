/*
 * Turns clicks in an article list into analytics events and article navigation. Item clicks treat
 * the host layout as an ArticleTopicView. They report the click, pass the article id to the view's
 * onItemClick callback and open ArticleDetailActivity with the view's mode. Child clicks treat the
 * layout as an ArticlesView, report by its source and run an ArticleNextAction, which waits for
 * the interstitial ad step on the article detail page.
 */
package com.health.luna.business.article.widget

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.ad.AdControl
import com.health.luna.business.article.ui.ArticleDetailActivity
import com.health.luna.model.CommonSource
import com.health.luna.network.entity.model.ArticleInfo
import com.health.luna.track.EventReport
import com.health.luna.ui.base.AdResultCallback
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class ArticleTopicClickListener(private val layout: ConstraintLayout, private val context: Context) :
    ItemClickListener, ItemChildClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The bare cast smart-casts layout for the rest of the method and throws
        // ClassCastException for any other layout type.
        layout as ArticleTopicView
        EventReport.reportEventSimple("Info_Article_Click")
        val item = adapter.getItem(position) as ArticleInfo
        layout.onItemClick?.invoke(item.id)
        ArticleDetailActivity.start(context, item.id, fromType = layout.mode)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        layout as ArticlesView
        when (layout.source) {
            CommonSource.HomePage -> {
                EventReport.reportEventSimple("Home_Info_Click")
            }

            CommonSource.ArticleDetailPage -> {
                EventReport.reportEventSimple("Info_ArticleDetail_OtherArticle_Click")
            }

            else -> {

            }
        }
        val action = ArticleNextAction(adapter, position, context, layout)

        // Only on this source does the action run from the ad callback, and context must then be
        // an AppCompatActivity or the cast throws.
        if (layout.source == CommonSource.ArticleDetailPage) {
            AdControl.showInterIfAllowed(
                context as AppCompatActivity,
                "Post_Recommend_Open",
                AdResultCallback { action() }
            )
        } else {
            action.invoke()
        }
    }
}
