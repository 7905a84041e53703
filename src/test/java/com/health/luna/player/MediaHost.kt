package com.health.luna.player

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.Looper
import androidx.lifecycle.LiveData
import com.health.luna.player.multiple.MultipleMediaPlayersHelper
import com.health.luna.player.multiple.MultiplePlayerService
import com.health.luna.player.multiple.MultiplePlayersManager
import com.health.luna.repository.MeditationRepository
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import com.health.luna.Backend
import java.util.concurrent.TimeUnit

/**
 * What the media tests run on: the local backend all test classes share (`Backend`), Robolectric's
 * MediaPlayer playing any source for 5 minutes, and the player services binding as Android binds
 * them (by component, with a binder; no disconnect on unbind).
 */
object MediaHost {
    fun start() {
        Backend.url
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300_000, 0) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        for (c in listOf(PlayerService::class.java, MultiplePlayerService::class.java)) {
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, c), ComponentName(app, c), Binder())
        }
        // An empty meditation list (an earlier test's app loading it with no server up) holds the
        // repository singleton's lists back for an hour: each test starts as a fresh app would
        for (f in listOf("lastGuideNullTime", "lastSleepNullTime")) {
            MeditationRepository::class.java.getDeclaredField(f).apply { isAccessible = true }.setLong(MeditationRepository, 0L)
        }
        // and players as in a fresh process: no mixer players kept from an earlier mix (while any
        // are held PlayerService shows no notification), no earlier stop event replayed to a new
        // PlayerService (which would stop it at once)
        MultipleMediaPlayersHelper.players.run { values.forEach { it.player.release() }; clear() }
        LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(PlayerManager.player.g, -1)
    }

    /** Nothing plays into the next test: the players are singletons. */
    fun stopPlayers() {
        MultiplePlayersManager.stopAll()
        if (PlayerManager.isPlayerActive()) PlayerManager.pausePlayback()
        idle()
    }

    fun idle(ms: Long = 200) {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
            Thread.sleep(40)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
