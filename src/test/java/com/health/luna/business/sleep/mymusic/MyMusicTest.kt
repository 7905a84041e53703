/*
 * Robolectric tests of the My Music screens. One test drives the app from the BOX tab: it plays a
 * guided meditation, marks it, then opens the sleep aids and My Music. It checks that the history
 * and favourites lists each hold exactly that meditation's id. The other test attaches the history
 * fragment to a bare activity and checks that it trades its empty view for the pager once a
 * non-empty list arrives. Every test starts with MediaHost.start and ends with
 * MediaHost.stopPlayers.
 */
package com.health.luna.business.sleep.mymusic

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import androidx.test.platform.app.InstrumentationRegistry
import com.health.luna.business.sleep.aids.AidsActivity
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.ui.main.box.view.BoxMeditationView
import com.health.luna.ui.main.me.Screens
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.MeditationRepository
import com.health.luna.ui.meditation.MeditationDetailsActivity
import com.health.luna.ui.noise.viewmodel.NoiseViewModel
import kotlinx.coroutines.launch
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
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class MyMusicTest {
    @Before
    fun host() = MediaHost.start()

    @After
    fun stopPlayers() = MediaHost.stopPlayers()

    @Test
    fun playedMeditationShowsInHistoryAndMarkedOneInFavourites() {
        // Both stored lists are emptied first, so the final assertions, which expect one id each,
        // see only what this test adds.
        MyMusicRepository.saveMyMusicHistoryList(ArrayList())
        MyMusicRepository.saveMyMusicCollectList(ArrayList())
        // The config is fetched before the meditation list. guide[0] is the meditation whose card
        // is then found on the BOX tab by its name.
        runBlocking { ConfigRepository.requestConfig() }
        val guide = runBlocking { MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.GUIDE_MEDITATION) }
        val id = guide[0].id
        // The BOX tab's meditation card opens its page, where it is played and marked
        val main = MediaHost.boxTab()
        MediaHost.tap(main.boxFragment!!.requireView(), guide[0].name)
        val page = Screens.next(main, MeditationDetailsActivity::class.java)
        // An idle pass follows each step so the page's posted work is done before the next tap.
        idle()
        tap(page.findViewById<View>(R.id.llPlay)!!)
        idle()
        tap(page.findViewById<View>(R.id.ll_collect)!!)
        idle()

        // Back on the BOX tab, the card's title opens the sleep aids, whose first tab opens My Music;
        // its history and favourites lists load through the view model their pages use
        page.finish()
        // Robolectric keeps no real back stack, so the main activity is resumed by hand once the
        // page has finished.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main)
        // single() fails the test if the BOX fragment holds no BoxMeditationView or more than one.
        val card = MediaHost.views(main.boxFragment!!.requireView()).filterIsInstance<BoxMeditationView>().single()
        tap(card.binding.root)
        val aids = Screens.next(main, AidsActivity::class.java)
        MediaHost.tap(aids.window.decorView, aids.getString(R.string.App_Aids_MyMusic_MyCollect))
        Screens.next(aids, MyMusicActivity::class.java)
        val lists = NoiseViewModel()
        lists.loadMyMusicHistoryData()
        lists.loadMyMusicCollectData()
        // Two idle passes give both loads time to post their values. The !! below fails the test
        // if either LiveData is still unset.
        idle(); idle()
        // mapNotNull drops items that carry no meditation, so only meditation entries count here,
        // and there must be exactly one, with guide[0]'s id.
        assertEquals(listOf(id), lists.ui.historyItems.value!!.mapNotNull { it.meditation?.id })
        assertEquals(listOf(id), lists.ui.collectItems.value!!.mapNotNull { it.meditation?.id })
    }

    @Test
    fun historyPagesShowOnceThereIsHistory() {
        // The stored history is emptied so that the first, empty call leaves the empty view
        // showing.
        MyMusicRepository.saveMyMusicHistoryList(ArrayList())
        // A plain AppCompatActivity hosts the fragment alone, without the sleep-aids screens
        // around it.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val history = MyHistoryFragment()
        // commitNow attaches the fragment at once, so its view binding exists before requsetData
        // touches it.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, history).commitNow()
        // requsetData runs in the fragment's own lifecycle scope and completes during the
        // following idle().
        history.lifecycleScope.launch { history.requsetData(emptyList()) }
        idle()
        assertEquals(View.VISIBLE, history.mViewBind.emptyView.visibility)
        // Something is played: the history is loaded again
        val played = MyMusicRepository.MyMusicHistory(1, "Rain", listOf(1), 1L, 0, null, null)
        history.lifecycleScope.launch { history.requsetData(listOf(played)) }
        idle()
        assertEquals(View.GONE, history.mViewBind.emptyView.visibility)
        assertEquals(View.VISIBLE, history.mViewBind.vp.visibility)
    }
}
