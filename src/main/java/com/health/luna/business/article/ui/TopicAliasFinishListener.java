/*
 * Ad callback that finishes TopicAliasActivity. onStart and setMuted both call finish, so the
 * screen closes whichever of the two the ad reports first.
 */
package com.health.luna.business.article.ui;

import ads.NoOpAdCallback;

public final class TopicAliasFinishListener extends NoOpAdCallback {
    public final TopicAliasActivity activity;

    public TopicAliasFinishListener(TopicAliasActivity topicAliasActivity) {
        this.activity = topicAliasActivity;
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
