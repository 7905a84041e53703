/*
 * Receives the result of the sleep permission request made from SleepPermissionGuideActivity. Both
 * outcomes upload the permission state and report an event tagged with the activity's source and,
 * when it is set, its style. A grant also posts a BusEvent on the application-scoped bus and then
 * closes the guide. A denial stores the doNotAskAgain flag and leaves the guide open.
 */
package com.health.luna.business.sleep

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.track.EventReport
import com.health.luna.track.custom.PermissionReportHelper
import com.hjq.permissions.OnPermissionCallback
import app.event.BusEvent
import app.settings2.AppSettings

class SleepPermissionCallback(val activity: SleepPermissionGuideActivity) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        PermissionReportHelper.uploadPermission(CustomApp.getContextWrapper(), true)
        // Stores whether the denial came with doNotAskAgain set.
        AppSettings.setStepPermissionNeverDenied(doNotAskAgain)
        activity.run {
            // The style parameter is added only when openStyle is set, so the two event shapes
            // differ only by that key.
            if (openStyle == null) {
                EventReport.reportEventPairs("Dialog_Permission_Guide_Rejected", "From" to openFrom.agentStr)
            } else {
                EventReport.reportEventPairs(
                    "Dialog_Permission_Guide_Rejected",
                    "From" to openFrom.agentStr,
                    "style" to openStyle!!.typeStr
                )
            }
        }
    }

    override fun onGranted(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        activity.run {
            if (openStyle == null) {
                EventReport.reportEventPairs("Dialog_Permission_Guide_Opened", "From" to openFrom.agentStr)
            } else {
                EventReport.reportEventPairs(
                    "Dialog_Permission_Guide_Opened",
                    "From" to openFrom.agentStr,
                    "style" to openStyle!!.typeStr
                )
            }
        }
        PermissionReportHelper.uploadPermission(CustomApp.getContextWrapper(), true)
        // Post the event on the application-scoped bus, keyed by its class name
        val event = BusEvent()
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, BusEvent::class.java.name)
        // The guide closes only on a grant, and only after the event is posted.
        activity.finish()
    }


}
