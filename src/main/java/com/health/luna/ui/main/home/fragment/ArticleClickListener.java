/*
 * Opens the article detail screen for one article when the ad callback reports start or mute. Both
 * overrides make the same call from the fragment's activity, passing the article id, false and 0.
 * The fragment and article are fixed at construction.
 */
package com.health.luna.ui.main.home.fragment;

import ads.NoOpAdCallback;
import com.health.luna.business.article.ui.ArticleDetailActivity;
import com.health.luna.network.entity.model.ArticleInfo;

public final class ArticleClickListener extends NoOpAdCallback {
    public final HomeArticleFragment fragment;

    public final ArticleInfo info;

    @Override
    public final void onStart() {
        ArticleDetailActivity.Companion.start(fragment.requireAppActivity(), info.getId(), false, 0);
    }

    @Override
    public final void setMuted(boolean well) {
        ArticleDetailActivity.Companion.start(fragment.requireAppActivity(), info.getId(), false, 0);
    }

    public ArticleClickListener(HomeArticleFragment homeArticleFragment, ArticleInfo articleInfo) {
        this.fragment = homeArticleFragment;
        this.info = articleInfo;
    }
}
