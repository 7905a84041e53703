package com.health.luna.notify

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import com.health.luna.utils.LogUtil

/**
 * Runs the button actions of the app's notifications ("key_action" holds an [Action] ordinal):
 * CANCEL_RATE takes the notification away (the heart-rate "later" and the alarm "off" buttons).
 */
class NotifyService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.getIntExtra("key_action", -1) ?: -1
        LogUtil.debugWithTag("=NotifyService= action:$action", "FloNotifyPush")
        if (action == Action.CANCEL_RATE.ordinal) {
            NotificationManagerCompat.from(this).cancelAll()
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        enum class Action {
            CANCEL_RATE
        }
    }
}
