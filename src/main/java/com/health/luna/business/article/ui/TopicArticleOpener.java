/*
 * Ad callback that opens one article's detail screen from TopicActivity. onStart and setMuted both
 * call ArticleDetailActivity.start with the article id, false and 0. TopicAliasArticleOpener makes
 * the same call but passes true.
 */
package com.health.luna.business.article.ui;

import ads.NoOpAdCallback;

import com.health.luna.network.entity.model.ArticleInfo;

public final class TopicArticleOpener extends NoOpAdCallback {
    public final ArticleInfo article;
    public final TopicActivity activity;

    public TopicArticleOpener(TopicActivity activity, ArticleInfo articleInfo) {
        this.activity = activity;
        this.article = articleInfo;
    }

    @Override
    public final void onStart() {
        TopicActivity activity = this.activity;
        long id = this.article.getId();
        ArticleDetailActivity.Companion.start(activity, id, false, 0);
    }

    @Override
    public final void setMuted(boolean isMuted) {
        TopicActivity activity = this.activity;
        ArticleDetailActivity.Companion.start(activity, this.article.getId(), false, 0);
    }
}
