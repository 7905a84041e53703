/*
 * Permission-page result handler for the heart-rate guide. If the permission is denied, it only
 * finishes the guide. If it is granted, it first starts HeartRateActivity opened from GUID and
 * then finishes the guide, which leaves the measuring screen in its place.
 */
package com.health.luna.business.measure.heartrate.ui;

import com.hjq.permissions.OnPermissionPageCallback;

public final class HeartRateGuidPermissionListener implements OnPermissionPageCallback {
    public final HeartRateGuidActivity activity;

    public HeartRateGuidPermissionListener(HeartRateGuidActivity heartRateGuidActivity) {
        this.activity = heartRateGuidActivity;
    }

    @Override
    public final void onDenied() {
        this.activity.finish();
    }

    @Override
    public final void onGranted() {
        HeartRateActivity.Starter.start(this.activity, HeartRateActivity.OpenFrom.GUID);
        this.activity.finish();
    }
}
