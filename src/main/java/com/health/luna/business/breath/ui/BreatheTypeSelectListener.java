/*
 * Dismiss listener for the breathe-type dialog. When the dialog reports onDismiss2, it calls
 * showBreatherInfo on BreatheReadyActivity.
 */
package com.health.luna.business.breath.ui;

public final class BreatheTypeSelectListener implements BreatheTypeSelectDialog.DismissListener {
    public final BreatheReadyActivity activity;

    public BreatheTypeSelectListener(BreatheReadyActivity breatheReadyActivity) {
        this.activity = breatheReadyActivity;
    }

    @Override
    public final void onDismiss2() {
        this.activity.showBreatherInfo();
    }
}
