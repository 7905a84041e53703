/*
 * Finishes the dream detail activity from both overridden ad callbacks, onStart and setMuted,
 * whatever flag setMuted receives.
 */
package com.health.luna.business.sleep.aids;

import ads.NoOpAdCallback;

public final class DreamDetailCloseCallback extends NoOpAdCallback {
    public final DreamDetailActivity activity;

    public DreamDetailCloseCallback(DreamDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.finish();
    }

    @Override
    public void setMuted(boolean closed) {
        activity.finish();
    }
}
