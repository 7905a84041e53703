/*
 * Acts as the guide dialog's close callback: if activity recognition is still not granted, it
 * finishes the activity.
 */
package com.health.luna.ui.step

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

class StepPermissionDeniedFinishLambda(private val activity: StepActivity) : () -> Unit {

    override fun invoke() {
        if (!XXPermissions.isGranted(activity, Permission.ACTIVITY_RECOGNITION)) {
            activity.finish()
        }
    }
}
