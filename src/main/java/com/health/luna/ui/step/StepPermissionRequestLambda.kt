/*
 * Opens the system permission settings page for activity recognition from the given StepActivity.
 */
package com.health.luna.ui.step

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class StepPermissionRequestLambda(private val activity: StepActivity) : () -> Unit {

    override fun invoke() {
        XXPermissions.startPermissionActivity(activity, Permission.ACTIVITY_RECOGNITION)
    }
}
