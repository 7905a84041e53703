package com.health.luna.business.sleep.mymusic

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.MeditationRepository
import com.health.luna.ui.meditation.MeditationDetailsActivity
import com.health.luna.ui.noise.viewmodel.NoiseViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
class MyMusicTest {
    @Before
    fun host() = MediaHost.start()

    @After
    fun stopPlayers() = MediaHost.stopPlayers()

    @Test
    fun playedMeditationShowsInHistoryAndMarkedOneInFavourites() {
                        MyMusicRepository.saveMyMusicHistoryList(ArrayList())
        MyMusicRepository.saveMyMusicCollectList(ArrayList())
        val app = RuntimeEnvironment.getApplication()
        runBlocking { ConfigRepository.requestConfig() }
        val guide = runBlocking { MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.GUIDE_MEDITATION) }
        val id = guide[0].id
        // Play it from its page and mark it
        MeditationDetailsActivity.start(app, MeditationRepository.MeditationCategory.GUIDE_MEDITATION, id, false)
        val page = Robolectric.buildActivity(MeditationDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        page.findViewById<View>(R.id.llPlay)!!.performClick()
        idle()
        page.findViewById<View>(R.id.ll_collect)!!.performClick()
        idle()

        // My Music opens beside the playing page; its history and favourites lists load through
        // the view model their pages use
        Robolectric.buildActivity(MyMusicActivity::class.java).setup()
        val lists = NoiseViewModel()
        lists.loadMyMusicHistoryData()
        lists.loadMyMusicCollectData()
        idle(); idle()
        assertEquals(listOf(id), lists.ui.historyItems.value!!.mapNotNull { it.meditation?.id })
        assertEquals(listOf(id), lists.ui.collectItems.value!!.mapNotNull { it.meditation?.id })
    }
}
