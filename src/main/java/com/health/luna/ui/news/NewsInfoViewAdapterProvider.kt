package com.health.luna.ui.news

import android.content.Context
import app.news.NewsInfoItemClickListener

class NewsInfoViewAdapterProvider(
    private val context: Context,
    private val tipView: NewsInfoView
) : () -> NewsInfoView.NewsAdapter {

    /**
     * Each call builds a new adapter whose item clicks are wired to this context and view.
     */
    override fun invoke(): NewsInfoView.NewsAdapter {
        return NewsInfoView.NewsAdapter().apply {
            // the provider's context, not the adapter's own one, which is unset before it is attached
            setOnItemClickListener(NewsInfoItemClickListener(this@NewsInfoViewAdapterProvider.context, tipView, this))
        }
    }
}
