package com.health.luna.ui.news

import android.content.Context
import app.news.NewsItemClickListener2

class NewsInfoViewAdapterProvider(
    private val context: Context,
    private val tipView: NewsInfoView
) : () -> NewsInfoView.NewsAdapter {

    /**
     * Each call builds a new adapter whose item clicks are wired to this context and view.
     */
    override fun invoke(): NewsInfoView.NewsAdapter {
        return NewsInfoView.NewsAdapter().apply {
            setOnItemClickListener(NewsItemClickListener2(context, tipView, this))
        }
    }
}
