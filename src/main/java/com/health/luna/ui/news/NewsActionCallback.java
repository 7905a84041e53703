/*
 * Ad callback for the news detail screen that opens the news item's original link page when the ad
 * reports start or mute.
 */
package com.health.luna.ui.news;

import ads.NoOpAdCallback;
import com.health.luna.db.table.NewsEntity;

public final class NewsActionCallback extends NoOpAdCallback {
    public final NewsDetailsActivity activity;

    @Override
    public final void onStart() {
        NewsDetailsActivity newsDetailsActivity = this.activity;
        NewsEntity newsEntity = newsDetailsActivity.getNews();
        // Falls back to an empty string when either the news entity or its link URL is null, so
        // start always receives a non-null URL.
        String linkUrl = "";
        if (newsEntity != null) {
            String link = newsEntity.getLinkUrl();
            if (link != null) {
                linkUrl = link;
            }
        }
        NewsOriginalActivity.Companion.start(newsDetailsActivity, linkUrl);
    }

    @Override
    public final void setMuted(boolean well) {
        // Unlike onStart, this path skips launching when the activity is already destroyed or
        // finishing.
        if (this.activity.isDestroyed() || this.activity.isFinishing()) {
            return;
        }
        NewsDetailsActivity newsDetailsActivity = this.activity;
        NewsEntity newsEntity = newsDetailsActivity.getNews();
        String url = "";
        if (newsEntity != null) {
            String link = newsEntity.getLinkUrl();
            if (link != null) {
                url = link;
            }
        }
        NewsOriginalActivity.Companion.start(newsDetailsActivity, url);
    }

    public NewsActionCallback(NewsDetailsActivity newsDetailsActivity) {
        this.activity = newsDetailsActivity;
    }
}
