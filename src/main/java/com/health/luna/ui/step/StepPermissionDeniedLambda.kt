/*
 * Retry action for the permission guide dialog. It chooses a route from the flag that
 * StepPermissionCallback stored on denial.
 */
package com.health.luna.ui.step

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import app.settings2.AppSettings

class StepPermissionDeniedLambda(private val activity: StepActivity) : () -> Unit {

    override fun invoke() {
        if (AppSettings.isStepPermissionNeverDenied()) {
            //如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(activity, Permission.ACTIVITY_RECOGNITION)
        } else {
            // The denial was not permanent, so the activity asks for the permission again.
            activity.checkPermission()
        }
    }
}
