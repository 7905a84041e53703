/*
 * Handles the result of a permission request for StepActivity. When the permission is granted, it
 * starts sensor counting through a shared StepCountService. When it is denied, it shows a guide
 * dialog and records whether the denial is permanent.
 */
package com.health.luna.ui.step

import com.health.luna.utils.LogUtil
import com.hjq.permissions.OnPermissionCallback
import app.settings2.AppSettings

//权限申请
class StepPermissionCallback(private val activity: StepActivity) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // Lazily create the shared step counter service before starting it
        if (StepCountService.instance == null) {
            StepCountService.instance = StepCountService(activity)
        }
        // The !! relies on the check above; initSensorManager runs on every grant, even when the
        // instance already existed.
        StepCountService.instance!!.initSensorManager()
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        LogUtil.debug("requestPermission onDenied " + doNotAskAgain)
        val dialog = StepPermissionGuideDialog(StepPermissionDeniedLambda(activity))
        // Closing the dialog ends the activity if the permission is still missing.
        dialog.onCloseCallback = StepPermissionDeniedFinishLambda(activity)
        dialog.show(activity.supportFragmentManager, "StepPermissionGuideDialog")
        // StepPermissionDeniedLambda reads this flag later to choose between opening settings and
        // asking again.
        AppSettings.setStepPermissionNeverDenied(doNotAskAgain)
    }
}
