/*
 * Reports the result of a recording-permission request made from the audio description screen. A
 * grant or a denial each logs its own analytics event and uploads the permission state for the
 * activity. A denial first runs the interface's default denial handling.
 */
package com.health.luna.business.sleep;

import app.settings2.AppSettings;

import com.health.luna.track.EventReport;
import com.health.luna.track.custom.PermissionReportHelper;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class AudioDescPermissionCallback implements OnPermissionCallback {
    public final PermissionAudioDescActivity activity;

    public AudioDescPermissionCallback(PermissionAudioDescActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        EventReport.INSTANCE.reportEventSimple("Sum_RecordingPermission_Opened");
        PermissionReportHelper.INSTANCE.uploadPermission(activity, true);
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);

        EventReport.INSTANCE.reportEventSimple("Sum_RecordingPermission_Rejected");

        // Set to true on any denial, without looking at doNotAskAgain.
        AppSettings.INSTANCE.setRecordPermissionNeverDenied(true);
        PermissionReportHelper.INSTANCE.uploadPermission(activity, true);
    }
}
