/*
 * Articles-view listener that handles "more" clicks from the pregnancy-day article screen. It
 * starts MainActivity with a plain explicit Intent, using the activity itself as the Context. No
 * flags are set, and the current activity is not finished.
 */
package com.health.luna.business.article.ui;

import android.content.Context;
import android.content.Intent;

import com.health.luna.business.article.widget.ArticlesView;
import com.health.luna.ui.main.MainActivity;

public final class ArticleHomeNavigator implements ArticlesView.OnArticlesViewListener {
    public final ArticlePregnancyDayDetailActivity activity;

    public ArticleHomeNavigator(ArticlePregnancyDayDetailActivity articlePregnancyDayDetailActivity) {
        this.activity = articlePregnancyDayDetailActivity;
    }

    @Override
    public final void onMoreClick() {
        Context context = this.activity;
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
