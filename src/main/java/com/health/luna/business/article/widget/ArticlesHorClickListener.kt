/*
 * Handles child clicks in the horizontal article strip. It reports a daily-guide event when the
 * strip's source is DayRecordGuide, then opens the clicked article through ArticleOpenAction once
 * the interstitial ad step calls back.
 */
package com.health.luna.business.article.widget

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.ad.AdControl
import com.health.luna.business.article.model.ArticleAndAdData
import com.health.luna.model.CommonSource
import com.health.luna.track.EventReport
import com.health.luna.ui.base.AdResultCallback
import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemChildClickListener

class ArticlesHorClickListener(private val articlesHorView: ArticlesHorView, private val context: Context) :
    ItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.getItem(position) as ArticleAndAdData
        val articleInfo = item.articleInfo

        when (articlesHorView.source) {
            CommonSource.DayRecordGuide -> {
                // When articleInfo is null no event is sent, yet ArticleOpenAction is still built
                // with the null value.
                articleInfo?.apply {
                    EventReport.reportEventPairs("DailyGuide_Symptoms_Info_Click", "InfoTitle" to id.toString())
                }
            }

            else -> {

            }
        }
        val action = ArticleOpenAction(articleInfo, context)
        // The ad step runs for every source here, and context must be an AppCompatActivity.
        AdControl.showInterIfAllowed(
            context as AppCompatActivity,
            "Post_Recommend_Open",
            AdResultCallback { action() }
        )
    }
}
