package com.health.luna.ui.news

import ads.NoOpAdCallback

/**
 * The news detail's "read more" row: once the interstitial closes (or is not shown), the news
 * item's original page opens.
 */
class ReadOriginalCallback(private val activity: NewsDetailsActivity) : NoOpAdCallback() {
    override fun setMuted(mute: Boolean) {
        NewsOriginalActivity.start(activity, activity.news?.linkUrl ?: "")
    }
}
