/*
 * Finishes the remind-wake-up activity from both overridden ad callbacks, onStart and setMuted,
 * whatever flag setMuted receives.
 */
package com.health.luna.business.sleep.report;

import ads.NoOpAdCallback;

public final class RemindWakeUpCloseCallback extends NoOpAdCallback {
    public final RemindWakeUpActivity activity;

    public RemindWakeUpCloseCallback(RemindWakeUpActivity activity) {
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
