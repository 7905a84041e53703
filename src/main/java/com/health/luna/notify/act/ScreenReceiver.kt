/*
 * Listens for screen broadcasts for a lock-screen push page and closes that page once the user
 * unlocks the device.
 */
package com.health.luna.notify.act

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.health.luna.utils.LogUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import scope.ApplicationScope

class ScreenReceiver(private val activity: BasePushLockActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        LogUtil.debug("PushBaseActivity = $action")
        // Screen-on and screen-off are only logged and cause no action.
        if (Intent.ACTION_SCREEN_ON == action) {
        } else if (Intent.ACTION_SCREEN_OFF == action) {
        } else if (Intent.ACTION_USER_PRESENT == action) {
            // the user unlocked the device: close the lock screen page shortly after
            ApplicationScope.launch {
                delay(300)
                activity.finish()
            }
        }
    }
}
