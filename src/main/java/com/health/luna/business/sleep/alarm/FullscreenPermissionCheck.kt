/*
 * This is the second step of the preview permission chain, run after the notification step. On
 * Android 14 or later it runs the callback at once when full-screen intents are allowed. Otherwise
 * it shows PermissionFullscreenDialog and checks again on dismiss. Below Android 14 there is no
 * such check, so the callback runs directly.
 */
package com.health.luna.business.sleep.alarm

import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.health.luna.CustomApp
import com.health.luna.business.sleep.dialog.PermissionFullscreenDialog

internal class FullscreenPermissionCheck(
    private val activity: FullClockAlarmNoNewsActivity,
    private val callback: () -> Unit
) : (() -> Unit) {
    override fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (NotificationManagerCompat.from(CustomApp.instance)
                    .canUseFullScreenIntent()
            ) {
                callback()
            } else {
                val dialog = PermissionFullscreenDialog()
                // On dismiss the result action goes on only if the permission was granted
                dialog.dismissAction = { FullscreenResultAction(callback)(NotificationManagerCompat.from(CustomApp.instance).canUseFullScreenIntent()) }
                dialog.showSafely(activity.supportFragmentManager)
            }
        } else {
            callback()
        }
    }
}
