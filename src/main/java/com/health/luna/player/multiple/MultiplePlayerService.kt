/*
 * Shows the white-noise foreground notification and rebuilds it on every play-state or
 * playing-entities change from MultiplePlayersManager. Both observers are added in onCreate and
 * removed in onDestroy, which also cancels the notification and leaves the foreground state. A
 * start while no players are registered stops the service at once.
 */
package com.health.luna.player.multiple

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.Observer
import com.health.luna.notify.item.BaseNotification
import com.health.luna.notify.model.PushType
import notify.NotificationSettingsHelper
import app.notify.NoiseNotification

class MultiplePlayerService : Service() {
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * The emitted value is ignored; any change simply rebuilds the notification without extra
     * text.
     */
    private val notificationObserver = Observer<Any?> {
        showNotification(null)
    }

    override fun onCreate() {
        super.onCreate()
        // observeForever has no owner, so these registrations last until the removals in
        // onDestroy.
        MultiplePlayersManager.getPlayStateLiveData().observeForever(notificationObserver)
        MultiplePlayersManager.playingEntitiesLiveData.observeForever(notificationObserver)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        if (MultiplePlayersManager.getPlayerCount() == 0) {
            stopSelf()
            return START_NOT_STICKY
        }
        showNotification(null)
        return START_NOT_STICKY
    }

    fun showNotification(text: String?) {
        MultiplePlayersManager.getPlayerCount()
        // Channel "10002" is the same one the music player service uses for its notification.
        NotificationSettingsHelper.createNotificationChannel(
            this,
            "10002",
            "Health Tracker",
            NotificationManager.IMPORTANCE_DEFAULT,
            true,
            false,
            false,
            false,
        )
        val baseNotify = NoiseNotification(this@MultiplePlayerService, text)
        val notification = baseNotify.buildNotification(PushType.ResidentWhiteNoise, false)
        try {
            // Id 9000 keeps this notification apart from the music player's 8000; failures are
            // swallowed.
            startForeground(9000, notification)
        } catch (_: Exception) {
        }
    }

    override fun unbindService(conn: ServiceConnection) {
        super.unbindService(conn)
    }

    override fun onDestroy() {
        val nm = getSystemService(NOTIFICATION_SERVICE) as android.app.NotificationManager
        nm.cancel(PushType.ResidentWhiteNoise.notifyId)
        // STOP_FOREGROUND_REMOVE also takes the foreground notification off screen.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        MultiplePlayersManager.getPlayStateLiveData().removeObserver(notificationObserver)
        MultiplePlayersManager.playingEntitiesLiveData.removeObserver(notificationObserver)
        super.onDestroy()
    }
}
