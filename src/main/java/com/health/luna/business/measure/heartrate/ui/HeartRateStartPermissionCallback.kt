/*
 * Handles the camera permission result for HeartRateActivity. A grant starts measuring. A denial
 * shows CameraPermissionsDialog: confirming opens the permission settings when allDenied is true,
 * and otherwise calls onCameraDenied. Dismissing the dialog any other way finishes the activity.
 */
package com.health.luna.business.measure.heartrate.ui

import android.Manifest
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class HeartRateStartPermissionCallback(
    doNotAskAgain: Boolean,
    private val activity: HeartRateActivity
) : OnPermissionCallback {
    override fun onDenied(permissions: List<String>, allDenied: Boolean) {
        super.onDenied(permissions, allDenied)
        // showIfNotAdded is used here, unlike the guide screen, which calls dismissAndShow.
        CameraPermissionsDialog(
            {
                if (allDenied) {
                    XXPermissions.startPermissionActivity(
                        activity,
                        Manifest.permission.CAMERA,
                        HeartRatePermissionListener(activity)
                    )
                } else {
                    activity.onCameraDenied()
                }
            },
            {
                activity.finish()
            }
        ).showIfNotAdded(activity.supportFragmentManager)
    }

    override fun onGranted(permissions: List<String>, all: Boolean) {
        HeartRateActivity.startMeasure(activity)
    }
}
