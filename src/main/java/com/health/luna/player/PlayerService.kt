/*
 * Keeps one foreground notification for the current track in step with PlayerManager. The
 * observers registered in onCreate each end in startForegroundNotification, which reads the
 * current track and play state and rebuilds the notification under id 8000. An emission from
 * player.g cancels that notification and stops the service. currentMusicKey and coverBitmap are
 * shared by the observers, the cover coroutine and the builder, so a cover is kept only while the
 * key still matches the current track's url.
 */
package com.health.luna.player

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.health.luna.notify.item.BaseNotification
import com.health.luna.notify.model.PushType
import com.health.luna.player.multiple.MultiplePlayersManager
import com.tencent.mmkv.MMKV
import scope.ApplicationScope
import notify.NotificationSettingsHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.notify.MusicPlayerNotification
import util.MmkvStore
import app.ui.BitmapContinuationTarget
import ui.pager.DensityUtils
/**
 * Foreground service that keeps the single music player notification alive.
 * Listens to PlayerManager LiveData for state changes and updates the notification accordingly.
 * Stops itself when the player sends a stop event.
 */
class PlayerService : Service() {

    /**
     * Play state seen at the last notification build; a playing-track event that arrives while
     * this is false forces a rebuild.
     */
    private var isPlaying = false
    /**
     * Url of the track that the notification and cover belong to; null when the track or its url
     * is null.
     */
    private var currentMusicKey: String? = null
    /**
     * Cover for the track in currentMusicKey, or null until loadCover delivers one.
     */
    private var coverBitmap: Bitmap? = null
    /**
     * Pending cover load; it is cancelled on every track change so that a late result cannot
     * attach an old cover.
     */
    private var playbackJob: Job? = null

    override fun onBind(intent: Intent): IBinder? = null

    // Observers added in onCreate are removed again in onDestroy.
    private val removeObservers = ArrayList<() -> Unit>()

    /**
     * observeForever has no lifecycle owner, so the matching removal is recorded here for
     * onDestroy to run.
     */
    private fun <T> LiveData<T>.observeUntilDestroy(observer: Observer<T>) {
        observeForever(observer)
        removeObservers.add { removeObserver(observer) }
    }

    override fun onDestroy() {
        removeObservers.forEach { it() }
        removeObservers.clear()
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        // Persist the chosen play mode
        PlayerManager.playModeResult.observeUntilDestroy { mode ->
            val value = mode.name
            try {
                // Falls back to the default MMKV instance when no cached one is set; any failure
                // is only printed, and the mode is then not saved.
                val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                mmkv.encode("music_play_mode", value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        PlayerManager.getChangeMusicResult().observeUntilDestroy {
            // A new track drops the old cover before the key takes its url.
            if (currentMusicKey != it.music?.url) coverBitmap = null
            currentMusicKey = it.music?.url
            // Cancel any in-flight cover load
            playbackJob?.cancel()
            // While player.c is true, this change posts no notification and starts no cover load.
            if (!PlayerManager.player.c) {
                // Shows the notification at once without a cover, then again once the cover
                // arrives.
                startForegroundNotification()
                // Load the cover only when the music has an image
                if (it.img != null) {
                    playbackJob = ApplicationScope.scope.launch {
                        val coverBitmap = loadCover(it.img)
                        // A null cover leaves the cover-less notification already shown.
                        if (coverBitmap != null) {
                            this@PlayerService.coverBitmap = coverBitmap
                            startForegroundNotification()
                        }
                    }
                }
            }
        }
        PlayerManager.getPlayingMusicResult().observeUntilDestroy {
            // Rebuilds only when the track differs from the one last shown or the last build saw a
            // paused state, so repeated playing events for the same track do nothing.
            if (currentMusicKey != it.music?.url || !isPlaying) {
                currentMusicKey = it.music?.url
                startForegroundNotification()
            }
        }
        PlayerManager.getPauseResult().observeUntilDestroy {
            startForegroundNotification()
        }
        // Any emission tears the service down, whatever value it carries.
        PlayerManager.player.g.observeUntilDestroy {
            // Stop & dismiss
            val nm = getSystemService(NOTIFICATION_SERVICE) as android.app.NotificationManager
            // Same id that startForeground uses, so this removes the player notification.
            nm.cancel(8000)
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // With no current track, the service stops instead of posting a notification.
        if (PlayerManager.getCurrentMusic() == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        startForegroundNotification()
        return START_NOT_STICKY
    }

    private fun startForegroundNotification() {
        // 如果多重白噪音在播，不上报自己的通知
        if (com.health.luna.player.multiple.MultiplePlayersManager.getPlayerCount() > 0) return
        val music = PlayerManager.getCurrentMusic()
        isPlaying = PlayerManager.isPlaying()
        // Only update cover when the music actually changed, not on simple play/pause
        if (music?.url != currentMusicKey) {
            coverBitmap = null
        }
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
        val baseNotify = MusicPlayerNotification(this@PlayerService, music, coverBitmap)
        val notification = baseNotify.buildNotification(PushType.ResidentMeditation, false)
        try {
            Log.d("Player", "=PlayerService= ")
            // Failures from startForeground are swallowed, and the earlier notification state
            // stays as it was.
            startForeground(8000, notification)
        } catch (_: Exception) {
        }
    }

    /**
     * Suspends until the target resumes the continuation; cancelling playbackJob cancels this
     * wait. The bitmap is requested at 74dp square.
     */
    private suspend fun loadCover(url: String): Bitmap? = suspendCancellableCoroutine { continuation ->
        val size = DensityUtils.dpToPx(74f)

        val target = BitmapContinuationTarget(continuation)

        Glide.with(this@PlayerService)
            .asBitmap()
            .load(url)
            .override(size, size)  // 明确指定尺寸
            .into(target)
    }
}
