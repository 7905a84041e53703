/*
 * Handles the "more" action of the recommend view on the article detail screen. It posts a
 * MainTabLocation event naming the INFO tab on the application-scope view model, then starts
 * MainActivity.
 */
package com.health.luna.business.article.ui

import android.content.Intent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.article.widget.ArticlesRecommendView
import com.health.luna.ui.main.MainActivity
import app.event.MainTabLocation

class RecommendInfoClickHandler(
    val activity: ArticleDetailActivity
) : ArticlesRecommendView.OnArticlesViewListener {

    override fun onMoreClick() {
        val event = MainTabLocation(MainActivity.MainTab.INFO)
        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        val name = MainTabLocation::class.java.name
        // The event's class name is passed alongside the event when it is posted.
        core.postEvent(event, name)
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}
