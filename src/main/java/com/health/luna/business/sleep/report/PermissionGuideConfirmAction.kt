/*
 * Handles a confirm on the permission guide dialog for ACTIVITY_RECOGNITION in one of two ways,
 * depending on AppSettings.isStepPermissionNeverDenied().
 */
package com.health.luna.business.sleep.report

import com.health.luna.business.sleep.dialog.PermissionGuideDialog
import com.hjq.permissions.XXPermissions
import app.activity.ActivityStackManager
import app.observer.SleepPermissionCallback
import app.settings2.AppSettings
import kotlin.jvm.internal.Ref

internal class PermissionGuideConfirmAction(
    private val requested: Ref.BooleanRef,
    private val helper: SleepReportHelper
) : (PermissionGuideDialog) -> Unit {
    override fun invoke(
        dialog: PermissionGuideDialog
    ) {
        // In this branch the flag in requested is set before the settings screen opens; no runtime
        // request is made here.
        if (AppSettings.isStepPermissionNeverDenied()) {
            requested.element = true
            XXPermissions.startPermissionActivity(
                ActivityStackManager.getCurrentActivity(),
                "android.permission.ACTIVITY_RECOGNITION"
            )
        } else {
            // The flag is cleared before dismiss() so it is already false when the dialog handles
            // its dismissal.
            dialog.shouldReportCancel = false
            dialog.dismiss()

            // The runtime request's result goes to SleepPermissionCallback, which holds the
            // helper.
            XXPermissions.with(ActivityStackManager.getCurrentActivity())
                .permission("android.permission.ACTIVITY_RECOGNITION")
                .request(SleepPermissionCallback(helper))
        }
    }
}
