/*
 * Handles the recording-permission result from the audio settings screen. A grant uploads the
 * permission state, logs the opened event and starts sound recording at once. A denial runs the
 * default denial handling, stores whether the user chose not to be asked again, and logs the
 * rejection.
 */
package com.health.luna.business.sleep;

import app.settings2.AppSettings;

import com.health.luna.business.sleep.record.SoundRecordManager;
import com.health.luna.track.EventReport;
import com.health.luna.track.custom.PermissionReportHelper;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class AudioSettingPermissionCallback implements OnPermissionCallback {
    public final PermissionAudioSettingActivity activity;

    public AudioSettingPermissionCallback(PermissionAudioSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        PermissionReportHelper.INSTANCE.uploadPermission(activity, true);
        EventReport.INSTANCE.reportEventSimple("Sum_RecordingPermission_Opened");
        // Recording starts for whatever sleep entity id AppSettings holds at the moment of the
        // grant.
        SoundRecordManager.INSTANCE.startRecord(AppSettings.INSTANCE.getSleepCurEntityId());
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);

        AppSettings.INSTANCE.setRecordPermissionNeverDenied(doNotAskAgain);
        EventReport.INSTANCE.reportEventSimple("Sum_RecordingPermission_Rejected");
    }
}
