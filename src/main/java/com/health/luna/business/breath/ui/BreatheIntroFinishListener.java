/*
 * Ad callback that finishes BreatheIntroductionActivity. onStart and setMuted both call finish, so
 * the screen closes on whichever callback the ad reports first.
 */
package com.health.luna.business.breath.ui;

import ads.NoOpAdCallback;

public final class BreatheIntroFinishListener extends NoOpAdCallback {
    public final BreatheIntroductionActivity activity;

    public BreatheIntroFinishListener(BreatheIntroductionActivity breatheIntroductionActivity) {
        this.activity = breatheIntroductionActivity;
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
