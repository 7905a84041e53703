/*
 * Handles the result of a sleep permission request started from the sleep report. On grant it
 * starts sleep monitoring through the report helper it was built with. On denial it records
 * whether the user chose never to be asked again and opens a permission guide screen. Both paths
 * upload the permission status and log an analytics event tagged with the sleep report source.
 */
package app.observer;

import android.app.Activity;

import app.activity.ActivityStackManager;
import app.settings2.AppSettings;

import com.health.luna.CustomApp;
import com.health.luna.business.sleep.SleepPermissionGuideActivity;
import com.health.luna.business.sleep.report.SleepReportHelper;
import com.health.luna.model.OpenFrom;
import com.health.luna.track.EventReport;
import com.health.luna.track.custom.PermissionReportHelper;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import kotlin.Pair;

public final class SleepPermissionCallback implements OnPermissionCallback {
    public final SleepReportHelper reportPresenter;

    public SleepPermissionCallback(SleepReportHelper sleepReportHelper) {
        this.reportPresenter = sleepReportHelper;
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public void onDenied(List<String> permissions, boolean never) {
        OnPermissionCallback.super.onDenied(permissions, never);
        // Stores the never flag exactly as passed, so a false value overwrites an earlier true.
        AppSettings.INSTANCE.setStepPermissionNeverDenied(never);
        PermissionReportHelper.INSTANCE.uploadPermission(CustomApp.getContextWrapper(), true);

        // Open the permission guide on top of the current activity, if there is one
        Activity topActivity = ActivityStackManager.getCurrentActivity();
        if (topActivity != null) {
            SleepPermissionGuideActivity.ActivityLauncher.INSTANCE.start(topActivity, OpenFrom.SleepReport, null);
        }
        EventReport.INSTANCE.reportEventPairs("Dialog_Permission_Guide_Rejected", new Pair("from", OpenFrom.SleepReport.getAgentStr()));
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public void onGranted(List<String> permissions, boolean all) {
        // Monitoring is started before the status upload and the analytics event, so it has
        // already begun by the time those calls run.
        this.reportPresenter.startSleepMonitor();
        PermissionReportHelper.INSTANCE.uploadPermission(CustomApp.getContextWrapper(), true);
        EventReport.INSTANCE.reportEventPairs("Dialog_Permission_Guide_Opened", new Pair("from", OpenFrom.SleepReport.getAgentStr()));
    }
}
