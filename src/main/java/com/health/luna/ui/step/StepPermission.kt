/*
 * Decides how StepActivity obtains the activity-recognition permission: nothing happens when it is
 * already granted. Otherwise a stored AppSettings flag chooses between a guide dialog and a
 * runtime request made through XXPermissions.
 */
package com.health.luna.ui.step

import android.Manifest
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import app.settings2.AppSettings

/**
 * 先请求普通权限ACTIVITY_RECOGNITION
 * 拒绝不再提醒后，弹出弹窗引导至系统设置页面
 */
internal fun StepActivity.checkPermission() {
    val isGranted =
        XXPermissions.isGranted(this, Manifest.permission.ACTIVITY_RECOGNITION)
    if (!isGranted) {
        // When this flag is set, no runtime prompt is made. The dialog's action opens the system
        // permission page for ACTIVITY_RECOGNITION instead, and dismissing it does nothing.
        if (AppSettings.isStepPermissionNeverDenied()) {
            val stepPermissionGuideDialog =
                StepPermissionGuideDialog {
                    XXPermissions.startPermissionActivity(this, Permission.ACTIVITY_RECOGNITION)
                }
            stepPermissionGuideDialog.onDismissCallback = {}
            stepPermissionGuideDialog.show(
                supportFragmentManager,
                "StepPermissionGuideDialog"
            )
        } else {
            XXPermissions.with(this)
                .permission(arrayOf(Permission.ACTIVITY_RECOGNITION))
                // a grant starts the step counter, a refusal shows the guide
                .request(StepPermissionCallback(this))
        }
    }
}
