/*
 * Ad callback that runs the supplied Kotlin callback. It runs it on onStart and again on setMuted,
 * whatever the muted flag is, so it runs once for each of these events.
 */
package com.health.luna.business.article.widget;

import ads.NoOpAdCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ArticleRetryAdapter extends NoOpAdCallback {
    public final Function0<Unit> callback;

    public ArticleRetryAdapter(Function0<Unit> function0) {
        this.callback = function0;
    }

    @Override
    public final void onStart() {
        this.callback.invoke();
    }

    @Override
    public final void setMuted(boolean isMuted) {
        this.callback.invoke();
    }
}
