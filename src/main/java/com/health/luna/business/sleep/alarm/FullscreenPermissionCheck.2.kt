package com.health.luna.business.sleep.alarm

import androidx.core.app.NotificationManagerCompat
import com.health.luna.CustomApp
import com.health.luna.business.sleep.dialog.PermissionFullscreenDialog
import com.health.luna.track.custom.PermissionReportHelper

private class FullscreenPermissionCheck(
    private val activity: SleepClockSettingActivity,
    private val onComplete: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The full-screen intent permission is checked only from API 34; older versions go
        // straight on.
        if (android.os.Build.VERSION.SDK_INT >= 34) {
            if (NotificationManagerCompat.from(CustomApp.instance).canUseFullScreenIntent()) {
                PermissionReportHelper.uploadPermission(activity, true)
                onComplete()
            } else {
                // Without the permission, onComplete is not run here; the pending flag is set
                // before the dialog is shown.
                activity.fullscreenPending = true
                PermissionFullscreenDialog().showSafely(activity.supportFragmentManager)
            }
        } else {
            onComplete()
        }
    }
}
