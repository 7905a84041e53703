/*
 * Plays meditations through the app's player under Robolectric and checks playback, the bound
 * PlayerService and its foreground notification, and the sleep timer's stop. MediaHost.start runs
 * before each test and stopPlayers after it, so no player carries over. Each test loads the remote
 * config first, then reaches a meditation page either through the BOX tab or through
 * MeditationDetailsActivity.start. The timer tests move AppSettings.musicTimerStartTime 16 minutes
 * into the past, so a 15-minute timer counts as elapsed without waiting.
 */
package com.health.luna.ui.meditation

import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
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
import com.health.luna.player.multiple.MultiplePlayersManager
import com.health.luna.model.NoisePlayEntity
import com.health.luna.repository.NoiseRepository
import com.health.luna.ui.main.me.Screens
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class MeditationPlayTest {
    @Before
    fun host() = MediaHost.start()

    @After
    fun stopPlayers() = MediaHost.stopPlayers()

    @Test
    fun meditationPlaysThroughPlayerServiceAndStopsWhenTimerEnds() {
        val app = RuntimeEnvironment.getApplication()
        // Waits for the config so that getConfigInfo below is non-null and its domain can be
        // compared with the track URL.
        runBlocking { ConfigRepository.requestConfig() }
        // The timer type is set before playback starts, so the player runs under a 15-minute
        // timer.
        AppSettings.musicTimerType = MusicTimerType.MIN15.name
        // The BOX tab's meditation card: a tap on the first guide meditation opens its page
        val guide = runBlocking { MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.GUIDE_MEDITATION) }
        val main = MediaHost.boxTab()
        MediaHost.tap(main.boxFragment!!.requireView(), guide[0].name)
        // Screens.next waits for the started intent, asserts its class and builds the page from
        // it.
        val page = Screens.next(main, MeditationDetailsActivity::class.java)
        idle()
        tap(page.findViewById<android.view.View>(R.id.llPlay)!!)
        idle()
        assertTrue(PlayerManager.isPlaying())
        // Checks the underlying media player as well as the manager, so a flag set without real
        // playback would fail.
        assertTrue(MediaPlayerHelper.c().v.a.isPlaying)
        assertTrue(PlayerManager.getCurrentMusic()!!.url.startsWith(ConfigRepository.getConfigInfo()!!.domain))
        // Playback binds PlayerService, which shows the player's notification
        assertTrue(shadowOf(app).boundServiceConnections.any { it is PlayerServiceConnection })
        // Robolectric records the binding without creating the service, so the test builds one to
        // run its onCreate and post the notification.
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        idle()
        assertEquals(8000, shadowOf(service).lastForegroundNotificationId)

        // 15 minutes later: the timer's window has passed
        AppSettings.musicTimerStartTime = System.currentTimeMillis() - 16 * 60_000L
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .postEvent(TimerChangedEvent(), TimerChangedEvent::class.java.name)
        // The sleep lets work off the main thread post back before the looper is idled.
        Thread.sleep(500)
        idle()
        assertFalse(PlayerManager.isPlayerActive())
        assertFalse(MediaPlayerHelper.c().v.a.isPlaying)
        // nextStoppedService shows that PlayerService was stopped along with playback.
        assertEquals(PlayerService::class.java.name, shadowOf(app).nextStoppedService?.component?.className)
    }

    @Test
    fun timerChosenOnThePlayerPageStopsPlaybackOnceItsTimeHasPassed() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { ConfigRepository.requestConfig() }
        // CANCEL means no timer runs until the user picks one on the player page.
        AppSettings.musicTimerType = MusicTimerType.CANCEL.name
        val id = runBlocking { MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.GUIDE_MEDITATION) }[0].id
        MeditationDetailsActivity.start(app, MeditationRepository.MeditationCategory.GUIDE_MEDITATION, id, false)
        val page = Robolectric.buildActivity(MeditationDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        tap(page.findViewById<android.view.View>(R.id.llPlay)!!)
        idle()
        // The play tap on this page starts SleepMusicPlayerActivity, built here from the page's
        // started intent.
        val player = Robolectric.buildActivity(SleepMusicPlayerActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        idle()
        assertTrue(PlayerManager.isPlayerActive())
        // 16 minutes into the track, the user picks 15 minutes on the player page
        AppSettings.musicTimerStartTime = System.currentTimeMillis() - 16 * 60_000L
        tap(player.findViewById<android.view.View>(R.id.tv_time_pause)!!)
        idle()
        val dialog = player.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        // Choosing 15 minutes while the start time is already 16 minutes back should stop playback
        // at once.
        tap(dialog.requireView().findViewById<android.view.View>(R.id.ll_15)!!)
        Thread.sleep(500)
        idle()
        // The choice made in the dialog is stored as the saved timer type.
        assertEquals(MusicTimerType.MIN15.name, AppSettings.musicTimerType)
        assertFalse(PlayerManager.isPlayerActive())
    }

    /** A noise mix that the meditation's play stops leaves no players behind, so PlayerService shows the meditation. */
    @Test
    fun meditationPlayedAfterTheNoiseMixShowsItsNotification() {
        runBlocking { ConfigRepository.requestConfig() }
        val noise = runBlocking { NoiseRepository.getAllNoiseList() }[0]
        // The repository's noise is turned into a NoisePlayEntity with an absolute URL so the mix
        // can play it.
        MultiplePlayersManager.playWhiteNoises(arrayListOf(NoisePlayEntity(noise.id, ConfigRepository.toAbsoluteUrl(noise.url), noise.name, noise.size, duration = noise.duration, nameMap = noise.nameMap)))
        idle(); idle()
        assertTrue(MultiplePlayersManager.isActive())
        val id = runBlocking { MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.GUIDE_MEDITATION) }[0].id
        val app = RuntimeEnvironment.getApplication()
        MeditationDetailsActivity.start(app, MeditationRepository.MeditationCategory.GUIDE_MEDITATION, id, false)
        val page = Robolectric.buildActivity(MeditationDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        // while the mix plays the page offers no play button: the user taps the first bar of its list
        tap(page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.view_recycler)!!.findViewHolderForAdapterPosition(0)!!.itemView)
        idle()
        // Starting the meditation stops the noise mix, leaving only the meditation player active.
        assertFalse(MultiplePlayersManager.isActive())
        assertTrue(PlayerManager.isPlaying())
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        idle()
        assertEquals(8000, shadowOf(service).lastForegroundNotificationId)
    }
}
