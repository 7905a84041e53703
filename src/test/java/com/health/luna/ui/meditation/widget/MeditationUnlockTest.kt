/*
 * Tests the rewarded-ad unlock of a locked meditation on Robolectric screens. Each test opens a
 * StepActivity host, loads a rewarded ad through Ads, and clicks a locked row so its unlock dialog
 * opens. It then taps the dialog's reward-ad button, idles, and dismisses the ad dialog. The
 * MeditationView list is checked by the entity's lock() turning from AD to SKIP. The box card is
 * checked by the MeditationDetailsActivity intent it starts. Ads.start before and Ads.settle after
 * each test bracket the ad state the tests share, and each test opens its host before loading the
 * ad.
 */
package com.health.luna.ui.meditation.widget

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.ad.Ads
import com.health.luna.model.DataType
import com.health.luna.model.LockType
import com.health.luna.network.entity.resp.MeditationEntity
import com.health.luna.repository.MeditationRepository.MeditationCategory
import com.health.luna.repository.MeditationRepository.MeditationItem
import com.health.luna.tap
import com.health.luna.ui.main.box.view.BoxMeditationView
import com.health.luna.ui.main.me.Screens
import com.health.luna.ui.meditation.MeditationDetailsActivity
import com.health.luna.ui.step.StepActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import poly.ad.core.ADType

/** An ad-locked row of the meditation list: the rewarded ad of either unlock dialog unlocks it for the day. */
@RunWith(RobolectricTestRunner::class)
class MeditationUnlockTest {
    @Before
    fun setUp() = Ads.start()

    @After
    fun tearDown() = Ads.settle()

    @Test
    fun aWatchedAdUnlocksTheRowInBothModes() {
        // Runs the same path twice, with sleepMode false and then true, and gives each pass its
        // own id (9101, 9102), so the second pass starts from a row the first did not unlock.
        for ((id, sleepMode) in listOf(9101 to false, 9102 to true)) {
            val screen = Screens.open(StepActivity::class.java)
            Ads.load(ADType.REWARD)
            val view = MeditationView(screen, null)
            view.meditationCategory = MeditationCategory.GUIDE_MEDITATION
            view.sleepMode = sleepMode
            // MeditationAdapter is an inner class built on view, so the click below works with the
            // category and sleepMode just set on it.
            val adapter = view.MeditationAdapter()
            val entity = MeditationEntity(id, "", "Locked", 2, "", 2, 0)
            adapter.setNewData(mutableListOf(MeditationItem(DataType.Data, entity)))
            // Precondition: the row starts ad-locked, so the SKIP at the end shows a change made
            // by the ad.
            assertEquals(LockType.AD, entity.lock())
            MeditationItemClickListener(adapter, view, screen).onItemClick(adapter, view, 0)
            tap(Screens.dialog(screen).requireView().findViewById<View>(R.id.llyRewardAd)!!)
            // Gives the rewarded ad 1.5 s of looper time to show. Dismissing its dialog closes the
            // ad, and the next second lets the unlock reach the entity.
            Screens.idle(1500)
            ShadowDialog.getLatestDialog().dismiss()
            Screens.idle(1000)
            assertEquals(LockType.SKIP, entity.lock())
        }
    }

    @Test
    fun anUnlockedSleepMeditationOfTheBoxCardOpensUnderSleep() {
        val screen = Screens.open(StepActivity::class.java)
        Ads.load(ADType.REWARD)
        val adapter = BoxMeditationView.MeditationAdapter()
        androidx.recyclerview.widget.RecyclerView(screen).adapter = adapter
        adapter.setNewInstance(mutableListOf(MeditationEntity(9103, "", "Locked", 3, "", 2, 0)))
        // The click goes straight to BoxMeditationView.onItemClick with a bare View, so no
        // laid-out row is needed.
        BoxMeditationView.onItemClick(adapter, adapter, View(screen), 0)
        tap(Screens.dialog(screen).requireView().findViewById<View>(R.id.llyRewardAd)!!)
        Screens.idle(1500)
        ShadowDialog.getLatestDialog().dismiss()
        Screens.idle(1000)
        // Drains every activity the screen started and keeps the last one aimed at
        // MeditationDetailsActivity. last throws if there is none, which fails the test.
        val started = generateSequence { shadowOf(screen).nextStartedActivity }
            .last { it.component?.className == MeditationDetailsActivity::class.java.name }
        // The detail screen must receive the sleep category's ordinal. The default -1 would mean
        // the extra was never put.
        assertEquals(MeditationCategory.SLEEP_MEDITATION.ordinal, started.getIntExtra("category", -1))
    }
}
