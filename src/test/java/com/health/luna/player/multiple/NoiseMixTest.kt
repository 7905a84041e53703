/*
 * Tests mixing white noises through the multiple-player manager. Two tests go from the main
 * screen's BOX tab to the sleep aids list and tap noise rows by name. The third adds two noises
 * straight through the manager, built the way the list builds them. They check that two noises
 * play together and that the mixer binds its service, which shows its notification. They also
 * check that a playing row shows as selected and a tap stops it, and that removing noises stops
 * only those, with the last leaving the mixer inactive.
 */
package com.health.luna.player.multiple

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.sleep.aids.AidsActivity
import com.health.luna.ui.main.me.Screens
import com.health.luna.model.NoisePlayEntity
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.NoiseRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class NoiseMixTest {
    @Before
    fun host() = MediaHost.start()

    @After
    fun stopPlayers() = MediaHost.stopPlayers()

    /**
     * Being a class member, this is the idle that these tests call, not the imported
     * MediaHost.idle. Ten rounds of 100 ms of looper time and 50 ms of sleep take about 1.5 s.
     */
    private fun idle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    /** Two taps on the noise list, as the list builds each entity. */
    private fun playTwo(): List<Int> {
        // Stops any mix left running, so only the two noises added below are in play.
        MultiplePlayersManager.stopAll()
        runBlocking { ConfigRepository.requestConfig() }
        val noises = runBlocking { NoiseRepository.getAllNoiseList() }.take(2)
        noises.forEach { noise ->
            MultiplePlayersManager.playWhiteNoises(arrayListOf(NoisePlayEntity(noise.id, ConfigRepository.toAbsoluteUrl(noise.url),
                noise.name, noise.size, duration = noise.duration, nameMap = noise.nameMap)))
            idle()
        }
        return noises.map { it.id }
    }

    @Test
    fun twoNoisesPlayTogetherThroughTheMixer() {
        val app = RuntimeEnvironment.getApplication()
        // BOX tab: the white noise tool opens the sleep aids on their noise list, where two taps mix two noises
        val noises = runBlocking { NoiseRepository.getAllNoiseList() }.take(2)
        val main = MediaHost.boxTab()
        tap(main.boxFragment!!.requireView().findViewById<View>(R.id.iv_noise)!!)
        val aids = Screens.next(main, AidsActivity::class.java)
        noises.forEach { MediaHost.tap(aids.window.decorView, it.name!!); idle() }
        val ids = noises.map { it.id }
        assertEquals(2, MultiplePlayersManager.getPlayerCount())
        // The manager keeps the noises in the order they were tapped.
        assertEquals(ids, MultiplePlayersManager.playEntities.map { it.id })
        // Every underlying media player must be active, not only listed by the manager.
        assertTrue(MultipleMediaPlayersHelper.players.values.all { it.isActive() })
        // The mixer binds its service, which shows the noise notification
        assertTrue(shadowOf(app).boundServiceConnections.contains(MultiplePlayersManager.serviceConnection))
        // The service is built by hand here, since the bound connection only gets a plain Binder.
        val service = Robolectric.buildService(MultiplePlayerService::class.java).create().get()
        idle()
        assertEquals(9000, shadowOf(service).lastForegroundNotificationId)
    }

    @Test
    fun aPlayingNoiseRowShowsAsPlaying_andATapStopsIt() {
        val noise = runBlocking { NoiseRepository.getAllNoiseList() }.first()
        val main = MediaHost.boxTab()
        tap(main.boxFragment!!.requireView().findViewById<View>(R.id.iv_noise)!!)
        val list = Screens.next(main, AidsActivity::class.java).window.decorView
        MediaHost.tap(list, noise.name!!); idle()
        // Finds the tapped noise's visible name label and takes its parent as the row.
        val row = MediaHost.views(list).filterIsInstance<TextView>().first { it.id == R.id.tvName && it.isShown && it.text.toString() == noise.name }.parent as View
        // While its noise plays, the row's inner noise view carries the selected state.
        assertTrue(row.findViewById<View>(R.id.llyNoise)!!.isSelected)
        tap(row); idle()
        assertTrue(MultiplePlayersManager.playEntities.isEmpty())
        assertTrue(!MultiplePlayersManager.isActive())
    }

    @Test
    fun tappingAPlayingNoiseStopsOnlyIt_andTheLastStopsTheMix() {
        val ids = playTwo()
        // Taken as the player of the second noise added; the check after the first removal
        // confirms it is the one left.
        val second = MultipleMediaPlayersHelper.players.values.last()
        MultiplePlayersManager.removeWhiteNoise(ids[0])
        idle()
        assertEquals(listOf(ids[1]), MultiplePlayersManager.playEntities.map { it.id })
        assertEquals(listOf(second), MultipleMediaPlayersHelper.players.values.toList())
        assertTrue(second.isActive())
        // Removing the last noise must leave the manager itself inactive, not just its list empty.
        MultiplePlayersManager.removeWhiteNoise(ids[1])
        idle()
        assertTrue(MultiplePlayersManager.playEntities.isEmpty())
        assertTrue(!second.isActive())
        assertTrue(!MultiplePlayersManager.isActive())
    }
}
