/*
 * Ad callback that finishes TopicActivity. onStart and setMuted both call finish, so the screen
 * closes whichever callback fires.
 */
package com.health.luna.business.article.ui;

import ads.NoOpAdCallback;

public final class TopicFinishListener extends NoOpAdCallback {
    public final TopicActivity activity;

    public TopicFinishListener(TopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        this.activity.finish();
    }

    @Override
    public final void setMuted(boolean isMuted) {
        this.activity.finish();
    }
}
