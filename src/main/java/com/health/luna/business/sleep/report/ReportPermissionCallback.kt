package com.health.luna.business.sleep.report

import android.content.Context
import app.event.PermissionGrantedEvent
import app.settings2.AppSettings
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.track.custom.PermissionReportHelper
import com.hjq.permissions.OnPermissionCallback

/** The record permission asked from a report's sound chart: a grant is posted to the report pages. */
class ReportPermissionCallback(private val context: Context) : OnPermissionCallback {
    // neverAskAgain is kept so the next tap opens the system permission page instead.
    override fun onDenied(permissions: MutableList<String>, neverAskAgain: Boolean) {
        super.onDenied(permissions, neverAskAgain)
        PermissionReportHelper.uploadPermission(context, true)
        AppSettings.recordPermissionNeverDenied = neverAskAgain
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        PermissionReportHelper.uploadPermission(context, true)
        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        core.postEvent(PermissionGrantedEvent(), PermissionGrantedEvent::class.java.name)
    }
}
