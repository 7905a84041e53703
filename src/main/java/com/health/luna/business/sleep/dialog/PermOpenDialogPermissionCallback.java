/*
 * Handles the recording-permission result for the permission dialog. A grant logs the opened
 * event, runs the dialog's permission action, turns off its report-on-dismiss flag, uploads the
 * permission state and closes the dialog. A denial runs the default handling, stores
 * doNotAskAgain, logs the rejection and uploads, and leaves the dialog open.
 */
package com.health.luna.business.sleep.dialog;

import android.content.Context;

import app.settings2.AppSettings;

import com.health.luna.track.EventReport;
import com.health.luna.track.custom.PermissionReportHelper;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class PermOpenDialogPermissionCallback implements OnPermissionCallback {
    public final PermOpenOperationDialog dialog;

    public PermOpenDialogPermissionCallback(PermOpenOperationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        EventReport.INSTANCE.reportEventSimple("Sum_RecordingPermission_Opened");

        dialog.getGetPermissionAction().invoke();
        // Cleared before dismiss() is called, so the dismissal already sees the flag off.
        dialog.setReportOnDismiss(false);

        Context context = dialog.getContext();
        // With no context, only the upload is skipped and the rest of the callback still runs.
        if (context != null) {
            PermissionReportHelper.INSTANCE.uploadPermission(context, true);
        }

        dialog.dismiss();
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);

        AppSettings.INSTANCE.setRecordPermissionNeverDenied(doNotAskAgain);
        EventReport.INSTANCE.reportEventSimple("Sum_RecordingPermission_Rejected");

        Context context = dialog.getContext();
        if (context != null) {
            PermissionReportHelper.INSTANCE.uploadPermission(context, true);
        }
    }
}
