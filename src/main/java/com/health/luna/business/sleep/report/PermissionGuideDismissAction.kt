/*
 * Decides what follows a dismissal of the permission guide, based on the requested flag and
 * whether ACTIVITY_RECOGNITION is now granted.
 */
package com.health.luna.business.sleep.report

import com.health.luna.CustomApp
import com.health.luna.business.sleep.SleepPermissionGuideActivity
import com.health.luna.model.OpenFrom
import com.health.luna.track.EventReport
import com.health.luna.track.custom.PermissionReportHelper
import com.hjq.permissions.XXPermissions
import app.activity.ActivityStackManager
import kotlin.jvm.internal.Ref

internal class PermissionGuideDismissAction(
    private val requested: Ref.BooleanRef,
    private val helper: SleepReportHelper
) : () -> Unit {
    override fun invoke() {
        // If requested is set and the permission is granted, the Opened event is reported, the
        // grant is uploaded, monitoring starts through the helper, and the method returns.
        if (requested.element) {
            if (XXPermissions.isGranted(ActivityStackManager.getCurrentActivity(), "android.permission.ACTIVITY_RECOGNITION")) {
                EventReport.reportEventPairs("Dialog_Permission_Guide_Opened", "from" to OpenFrom.SleepReport.agentStr)
                PermissionReportHelper.uploadPermission(CustomApp.instance, true)
                helper.startSleepMonitor()
                return
            }
        }
        // If the permission is still missing, the Rejected event is reported only when requested
        // is set, and SleepPermissionGuideActivity is opened either way. If the permission is
        // granted but requested is false, neither branch runs and nothing happens.
        if (!XXPermissions.isGranted(ActivityStackManager.getCurrentActivity(), "android.permission.ACTIVITY_RECOGNITION")) {
            if (requested.element) {
                EventReport.reportEventPairs("Dialog_Permission_Guide_Rejected", "from" to OpenFrom.SleepReport.agentStr)
            }
            ActivityStackManager.getCurrentActivity()?.let {
                SleepPermissionGuideActivity.ActivityLauncher.start(
                    it,
                    OpenFrom.SleepReport,
                    null
                )
            }
        }
    }
}
