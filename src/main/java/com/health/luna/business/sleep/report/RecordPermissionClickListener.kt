/*
 * Handles a click by asking for audio recording permission when it is not granted, after reporting
 * an analytics event chosen by the view's source.
 */
package com.health.luna.business.sleep.report

import android.content.Context
import android.view.View
import app.settings2.AppSettings
import com.health.luna.track.EventReport
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class RecordPermissionClickListener(private val context: Context, val view: SleepRecordAssemblyView) :
    (View) -> Unit {
    override fun invoke(clicked: View) {
        if (!XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
            // Source 0 uses the report event; any other source uses the recording-page event.
            if (view.source == 0) {
                EventReport.reportEventSimple("Report_EnableRecord_Click ")
            } else {
                EventReport.reportEventSimple("Report_RecordingPage_EnableRecord_Click")
            }
            // With this setting on, the adapter is marked as having requested permission and the
            // permission settings screen opens; otherwise a request dialog goes through
            // RecordPermissionCallback.
            if (AppSettings.recordPermissionNeverDenied) {
                view.rvAdatper.permissionRequested = true
                XXPermissions.startPermissionActivity(view.context, Permission.RECORD_AUDIO)
            } else {
                XXPermissions.with(context).permission(Permission.RECORD_AUDIO).request(
                    RecordPermissionCallback(context)
                )
            }
        }
    }
}
