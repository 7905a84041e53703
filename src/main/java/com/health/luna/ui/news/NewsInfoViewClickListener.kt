/*
 * Handles a click on a news info view. When the context is an AppCompatActivity, it reports a
 * usage event named after the view's source (UGC list or article detail) and starts
 * NewsListActivity. With any other context the click does nothing.
 */
package com.health.luna.ui.news

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.health.luna.NewsListActivity
import com.health.luna.track.EventReport

class NewsInfoViewClickListener (
    private val context: Context,
    private val tipView: NewsInfoView
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (context is AppCompatActivity) {
            if (tipView.source == NewsInfoView.NewsInfoSource.UGC_LIST) {
                EventReport.reportFunctionUse("UGC_News_More_Click")
            } else if (tipView.source == NewsInfoView.NewsInfoSource.ARTICLES_DETAIL) {
                EventReport.reportFunctionUse("Info_ArticleDetail_News_More_Click")
            }
            // This cast holds because of the AppCompatActivity check above.
            val activity = context as Activity
            activity.startActivity(Intent(activity, NewsListActivity::class.java))
        }
    }
}
