package com.health.luna.ui.meditation

import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import com.health.luna.player.multiple.MultiplePlayerService
import android.media.MediaPlayer
import android.os.Looper
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.luna.player.PlayerManager
import com.health.luna.player.PlayerService
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.MeditationRepository
import com.health.luna.ui.dialog.MusicTimerType
import com.kunminx.player.helper.MediaPlayerHelper
import app.event.TimerChangedEvent
import app.settings2.AppSettings
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import app.ui.PlayerServiceConnection
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import server.LocalBackend
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MeditationPlayTest {
    companion object {
        private lateinit var server: LocalBackend

        @BeforeClass @JvmStatic
        fun startServer() {
            server = LocalBackend.start(0)
            System.setProperty("luna.api.url", server.url())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()

        /** Robolectric's MediaPlayer plays any source for 5 minutes. */
        fun mediaPlays() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300_000, 0) }

        /** The player services bind as Android binds them: by their component, with a binder. */
        fun servicesBind() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
            for (c in listOf(PlayerService::class.java, MultiplePlayerService::class.java)) {
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, c), ComponentName(app, c), Binder())
            }
        }

        fun idle(ms: Long = 200) {
            repeat(5) {
                shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
                Thread.sleep(40)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun meditationPlaysThroughPlayerServiceAndStopsWhenTimerEnds() {
        mediaPlays()
        servicesBind()
        val app = RuntimeEnvironment.getApplication()
        runBlocking { ConfigRepository.requestConfig() }
        // What the BOX tab's meditation card loads, then taps
        val guide = runBlocking { MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.GUIDE_MEDITATION) }
        assertTrue(guide.isNotEmpty())
        MeditationDetailsActivity.start(app, MeditationRepository.MeditationCategory.GUIDE_MEDITATION, guide[0].id, false)
        val intent: Intent = shadowOf(app).nextStartedActivity
        AppSettings.musicTimerType = MusicTimerType.MIN15.name
        val page = Robolectric.buildActivity(MeditationDetailsActivity::class.java, intent).setup().get()
        idle()
        page.findViewById<android.view.View>(R.id.llPlay)!!.performClick()
        idle()
        assertTrue(PlayerManager.isPlaying())
        assertTrue(MediaPlayerHelper.c().v.a.isPlaying)
        assertTrue(PlayerManager.getCurrentMusic()!!.url.startsWith(ConfigRepository.getConfigInfo()!!.domain))
        // Playback binds PlayerService, which shows the player's notification
        assertTrue(shadowOf(app).boundServiceConnections.any { it is PlayerServiceConnection })
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        idle()
        assertEquals(8000, shadowOf(service).lastForegroundNotificationId)

        // 15 minutes later: the timer's window has passed
        AppSettings.musicTimerStartTime = System.currentTimeMillis() - 16 * 60_000L
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
            .postEvent(TimerChangedEvent(), TimerChangedEvent::class.java.name)
        Thread.sleep(500)
        idle()
        assertFalse(PlayerManager.isPlayerActive())
        assertFalse(MediaPlayerHelper.c().v.a.isPlaying)
        assertEquals(PlayerService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }
}
