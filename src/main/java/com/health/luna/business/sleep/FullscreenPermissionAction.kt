/*
 * Runs an action only once the full-screen intent permission is settled. Before API 34
 * (UPSIDE_DOWN_CAKE), or when the permission is already granted, callback runs at once. Otherwise
 * a guide dialog is shown, and the decision is made when it is dismissed. invoke returns either
 * callback's result or the dialog itself, hence the Any return type.
 */
package com.health.luna.business.sleep

import androidx.core.app.NotificationManagerCompat
import com.health.luna.CustomApp
import com.health.luna.business.sleep.dialog.PermissionFullscreenDialog
import com.health.luna.track.custom.PermissionReportHelper
import app.settings2.AppSettings

internal class FullscreenPermissionAction(
    private val fragment: HomeSleepFragment,
    private val callback: () -> Unit
) : () -> Any {
    override fun invoke(): Any {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (NotificationManagerCompat.from(CustomApp.instance).canUseFullScreenIntent()) {
                // A permission that is already granted is reported as open before the callback
                // runs.
                PermissionReportHelper.uploadPermission(fragment.requireAppActivity(), true)
                callback()
            } else {
                PermissionFullscreenDialog().apply {
                    dismissAction = {
                        if (NotificationManagerCompat.from(CustomApp.instance).canUseFullScreenIntent()) {
                            callback()
                        } else {
                            // If the permission is still denied, the clock view is reset to the
                            // stored alarm times and callback never runs, so the pending change is
                            // not applied.
                            fragment.mViewBind.sleepClock.setAlarmTime(
                                AppSettings.sleepAlarm,
                                AppSettings.wakeupAlarm
                            )
                            fragment.refreshAlarm()
                        }
                    }
                }.apply {
                    fragment.requireActivity()?.let {
                        showSafely(fragment.requireActivity().supportFragmentManager)
                    }
                }
            }
        } else {
            callback()
        }
    }
}
