package com.health.luna.ui.meditation

import android.content.Intent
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import app.ui.PlayerServiceConnection
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import com.health.luna.player.MediaHost
import com.health.luna.player.MediaHost.idle
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeditationPlayTest {
    @Before
    fun host() = MediaHost.start()

    @After
    fun stopPlayers() = MediaHost.stopPlayers()

    @Test
    fun meditationPlaysThroughPlayerServiceAndStopsWhenTimerEnds() {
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

    @Test
    fun timerChosenOnThePlayerPageStopsPlaybackOnceItsTimeHasPassed() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { ConfigRepository.requestConfig() }
        AppSettings.musicTimerType = MusicTimerType.CANCEL.name
        val id = runBlocking { MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.GUIDE_MEDITATION) }[0].id
        MeditationDetailsActivity.start(app, MeditationRepository.MeditationCategory.GUIDE_MEDITATION, id, false)
        val page = Robolectric.buildActivity(MeditationDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        page.findViewById<android.view.View>(R.id.llPlay)!!.performClick()
        idle()
        val player = Robolectric.buildActivity(SleepMusicPlayerActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        idle()
        assertTrue(PlayerManager.isPlayerActive())
        // 16 minutes into the track, the user picks 15 minutes on the player page
        AppSettings.musicTimerStartTime = System.currentTimeMillis() - 16 * 60_000L
        player.findViewById<android.view.View>(R.id.tv_time_pause)!!.performClick()
        idle()
        val dialog = player.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        dialog.requireView().findViewById<android.view.View>(R.id.ll_15)!!.performClick()
        Thread.sleep(500)
        idle()
        assertEquals(MusicTimerType.MIN15.name, AppSettings.musicTimerType)
        assertFalse(PlayerManager.isPlayerActive())
    }
}
