/*
 * Ad callback that opens the detail screen for one article from the topic-alias screen. onStart
 * and setMuted both call ArticleDetailActivity.start with the article id, true and 0, so the
 * article opens whichever callback fires. TopicArticleOpener makes the same call but passes false.
 */
package com.health.luna.business.article.ui;

import ads.NoOpAdCallback;

import com.health.luna.network.entity.model.ArticleInfo;

public final class TopicAliasArticleOpener extends NoOpAdCallback {
    public final ArticleInfo article;
    public final TopicAliasActivity activity;

    public TopicAliasArticleOpener(TopicAliasActivity activity, ArticleInfo articleInfo) {
        this.activity = activity;
        this.article = articleInfo;
    }

    @Override
    public final void onStart() {
        TopicAliasActivity activity = this.activity;
        long id = this.article.getId();
        ArticleDetailActivity.Companion.start(activity, id, true, 0);
    }

    @Override
    public final void setMuted(boolean isMuted) {
        TopicAliasActivity activity = this.activity;
        ArticleDetailActivity.Companion.start(activity, this.article.getId(), true, 0);
    }
}
