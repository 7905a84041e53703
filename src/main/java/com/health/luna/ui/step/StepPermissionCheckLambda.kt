/*
 * Finishes the StepActivity when activity-recognition permission is not granted; otherwise it
 * leaves the screen open.
 */
package com.health.luna.ui.step

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class StepPermissionCheckLambda(private val activity: StepActivity) : () -> Unit {

    override fun invoke() {
        if (!XXPermissions.isGranted(activity, Permission.ACTIVITY_RECOGNITION)) {
            activity.finish()
        }
    }
}
