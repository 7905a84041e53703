/*
 * Permission-page result handler for HeartRateActivity. A denial finishes the activity. A grant
 * calls startMeasure on the same activity, which stays open.
 */
package com.health.luna.business.measure.heartrate.ui;

import com.hjq.permissions.OnPermissionPageCallback;

public final class HeartRatePermissionListener implements OnPermissionPageCallback {
    public final HeartRateActivity activity;

    public HeartRatePermissionListener(HeartRateActivity heartRateActivity) {
        this.activity = heartRateActivity;
    }

    @Override
    public final void onDenied() {
        this.activity.finish();
    }

    @Override
    public final void onGranted() {
        HeartRateActivity.startMeasure(this.activity);
    }
}
