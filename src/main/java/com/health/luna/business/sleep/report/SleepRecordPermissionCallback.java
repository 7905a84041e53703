/*
 * Handles the record-permission result for the my-record fragment. Both outcomes upload the
 * permission state through the application context. A grant then reloads the fragment's records
 * for its current page type, and a denial stores doNotAskAgain after the default handling.
 */
package com.health.luna.business.sleep.report;

import app.settings2.AppSettings;

import com.health.luna.CustomApp;
import com.health.luna.track.custom.PermissionReportHelper;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class SleepRecordPermissionCallback implements OnPermissionCallback {
    public final SleepMyRecordFragment fragment;

    public SleepRecordPermissionCallback(SleepMyRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        // The application context wrapper keeps the upload independent of whether the fragment is
        // still attached.
        PermissionReportHelper.INSTANCE.uploadPermission(CustomApp.getContextWrapper(), true);

        SleepMyRecordFragment sleepFragment = this.fragment;

        sleepFragment.getViewModel().loadMyRecord(sleepFragment.getPageType(), -1);
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
        PermissionReportHelper.INSTANCE.uploadPermission(CustomApp.getContextWrapper(), true);
        AppSettings.INSTANCE.setRecordPermissionNeverDenied(doNotAskAgain);
    }
}
