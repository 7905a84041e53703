/*
 * Singleton that holds one shared music player and a sleep timer for it. buildAlbumItem turns
 * server music data into an album. playAlbum first stops the mix players and then loads that
 * album. Starting, skipping, going back, stopping, or toggling from an inactive state each stamp
 * AppSettings.musicTimerStartTime and reschedule the sleep timer. That timer checks once a minute
 * whether the chosen 15, 30 or 60 minute window since the stamp has run out; if so, it pauses
 * playback and cancels notification 8000. A posted TimerChangedEvent also reschedules it, so a
 * changed setting applies without restarting playback.
 */
package com.health.luna.player

import android.content.Context
import android.media.AudioManager
import androidx.camera.camera2.interop.d_2
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import scope.ApplicationScope
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.player.multiple.MultiplePlayersManager
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.MeditationRepository
import com.health.luna.ui.dialog.MusicTimerType
import com.kunminx.player.PlayingInfoManager
import com.kunminx.player.b_2
import com.kunminx.player.bean.dto.ChangeMusic
import com.kunminx.player.bean.dto.PlayingMusic
import com.kunminx.player.helper.MediaPlayerHelper
import app.event.TimerChangedEvent
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import app.settings2.AppSettings

object PlayerManager {
    val player = b_2<MusicAlbumItem, MusicAlbumItem.Music, MusicAlbumItem.Artist>()
    var meditationCategory: MeditationRepository.MeditationCategory? = null
    var lastAlbumId: Int? = null
    /**
     * At most one sleep timer exists, because scheduleSleepTimer cancels the previous one before
     * replacing this field.
     */
    private var sleepTimer: Timer? = null
    val refreshResult: MutableLiveData<Unit> = MutableLiveData()
    /** The album the single player plays; null once the mix players take over. */
    val playingAlbumLiveData: MutableLiveData<MusicAlbumItem?> = MutableLiveData()

    /**
     * Each MusicData becomes a track with absolute icon and audio URLs and a blank Artist. When
     * data.item is null, the MusicData itself is kept as the payload. A null category yields the
     * album id string "null", since toString is called on the null result of category?.id.
     */
    fun buildAlbumItem(
        category: MusicCategory?,
        title: String?,
        cates: List<MusicData>,
    ): MusicAlbumItem {
        val musics = cates.map { data ->
            MusicAlbumItem.Music(
                data.id.toString(),
                ConfigRepository.toAbsoluteUrl(data.iconUrl),
                ConfigRepository.toAbsoluteUrl(data.url),
                data.name,
                MusicAlbumItem.Artist(),
                data.duration,
                data.payStatus,
                data.item ?: data,
            )
        } as ArrayList<MusicAlbumItem.Music>

        return MusicAlbumItem(
            category?.id.toString(),
            title,
            musics
        )
    }

    /**
     * Setup that needs a Context runs only when Utils.getApp() yields one. The lock checker and
     * the event observer are installed either way.
     */
    init {
        val applicationContext = Utils.getApp()?.applicationContext
        if (applicationContext != null) {
            player.k = d_2(applicationContext, 19)
            MediaPlayerHelper.c().y = applicationContext.assets
            player.p = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            MediaPlayerHelper.c().u.addAll(ArrayList())
            MediaPlayerHelper.c().v.a.setVolume(1.0f, 1.0f)
        }
        player.l = MeditationLockChecker()

        // Reschedule the sleep timer whenever a timer change event is posted
        ApplicationScope.scope.launch {
            val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            core.observeWithoutLifecycle(TimerChangedEvent::class.java.name, false) { _: TimerChangedEvent ->
                scheduleSleepTimer()
            }
        }
    }

    /**
     * With CANCEL selected and an inactive player it returns without a timer. Otherwise a new
     * Timer runs its task at once and then every 60 000 ms.
     */
    fun scheduleSleepTimer() {

        sleepTimer?.cancel()


        // valueOf throws IllegalArgumentException if the stored setting names no MusicTimerType
        // constant.
        val musicTimerType = MusicTimerType.valueOf(AppSettings.musicTimerType)
        if (musicTimerType == MusicTimerType.CANCEL && !isPlayerActive()) return
        sleepTimer = Timer().also {

            it.schedule(object : TimerTask() {

                override fun run() {
                    // Which ordinal means which length depends on MusicTimerType's declaration
                    // order. Any ordinal other than 1 to 3 returns from run, so the task keeps
                    // firing every minute without acting.
                    val minute = when (musicTimerType.ordinal) {
                        1 -> 15
                        2 -> 30
                        3 -> 60
                        else -> return
                    }
                    val now = System.currentTimeMillis()
                    // Example: a start of 1 000 000 ms with 15 minutes ends at 1 000 000 + 900 000
                    // = 1 900 000. A tick at or after that, or one before the start because the
                    // clock moved back, cancels the timer and pauses.
                    if (now < AppSettings.musicTimerStartTime || now >= AppSettings.musicTimerStartTime + minute * 60000L) {
                        sleepTimer?.cancel()

                        pausePlayback()
                        NotificationManagerCompat.from(Utils.getApp()).cancel(8000)
                    }

                }
            }, 0L, 60 * 1000L)
        }
    }

    fun isPlayerActive(): Boolean {
        return b_2.f()
    }

    fun getCurrentMusic(): MusicAlbumItem.Music? = player.a.b ?: player.d()


    fun getAlbumMusics(): ArrayList<MusicAlbumItem.Music> = player.a.e

    fun getPlayingMusicResult(): MutableLiveData<PlayingMusic<MusicAlbumItem, MusicAlbumItem.Music, MusicAlbumItem.Artist>> = player.f

    fun getChangeMusicResult(): MutableLiveData<ChangeMusic<MusicAlbumItem, MusicAlbumItem.Music, MusicAlbumItem.Artist>> = player.e

    fun getPauseResult(): MutableLiveData<Boolean> = player.h

    fun getCurrentAlbum(): MusicAlbumItem? = player.a.g

    fun isPlaying() = player.b && !player.c
    /**
     * The mix players are stopped and their observers told to clear before this album is loaded.
     */
    fun playAlbum(album: MusicAlbumItem, musicIndex: Int) {
        MultiplePlayersManager.stopAll()
        MultiplePlayersManager.clearEvent.postValue(null)
        player.g()

        player.a.apply {
            g = album

            e.clear()
            e.addAll(g.musics)

            f.clear()
            f.addAll(e)
            // The shuffled copy is rebuilt on every album load, so its order changes each time
            // playAlbum runs.
            f.shuffle()
            d(musicIndex)
        }

        player.l(musicIndex, true)
        player.i(musicIndex)

        // Stamping now restarts the sleep window from the moment this album begins.
        AppSettings.musicTimerStartTime = System.currentTimeMillis()

        scheduleSleepTimer()
    }

    fun startPlayback() {
        player.h()
        AppSettings.musicTimerStartTime = System.currentTimeMillis()
        scheduleSleepTimer()
    }

    fun pausePlayback() {
        player.g()
    }

    fun stopPlayback() {
        // The mix timer is cancelled before the mix players stop. The steps after that match
        // startPlayback.
        MultiplePlayersManager.timer?.cancel()
        MultiplePlayersManager.stopAll()

        player.h()
        AppSettings.musicTimerStartTime = System.currentTimeMillis()
        scheduleSleepTimer()
    }

    fun playNext() {
        player.j()

        AppSettings.musicTimerStartTime = System.currentTimeMillis()
        scheduleSleepTimer()
    }

    fun playPrevious() {
        player.a.apply {
            // Wraps around: from 0 it moves to c().size - 1 (5 entries give 4); otherwise it
            // decrements. c is then recomputed as the position of a() in c().
            if (a == 0) {
                a = c().size - 1
            } else a--
            c = c().indexOf(a())
        }

        player.l(-1, true)
        player.h()
        AppSettings.musicTimerStartTime = System.currentTimeMillis()
        scheduleSleepTimer()
    }

    /** The repeat mode as it changes; the player service stores each value. */
    val playModeResult: MutableLiveData<PlayingInfoManager.RepeatMode> = MutableLiveData()

    /**
     * postValue lets this be called from any thread; observers receive the mode on the main
     * thread.
     */
    fun setRepeatMode(mode: PlayingInfoManager.RepeatMode) {
        player.a.d = mode
        playModeResult.postValue(mode)
    }

    fun togglePlayback() {
        // isPlayerActive returns b_2.f(), so wasPaused and the branch below come from the same
        // check made at entry. Only a toggle that starts from the inactive state restarts the
        // sleep window.
        val wasPaused = !isPlayerActive()
        if (b_2.f()) {
            player.g()
        } else {
            player.h()
        }
        if (wasPaused) {
            AppSettings.musicTimerStartTime = System.currentTimeMillis()
            scheduleSleepTimer()
        }
    }
}
