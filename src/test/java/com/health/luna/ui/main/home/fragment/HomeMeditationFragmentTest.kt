/*
 * Hosts HomeMeditationFragment in a bare AppCompatActivity, seeds the sleep category's cache with
 * one meditation, taps its row, and checks that the started intent targets
 * MeditationDetailsActivity with the sleep category's ordinal. The finally block empties that
 * cache again so later tests do not see the seeded entry.
 */
package com.health.luna.ui.main.home.fragment

import androidx.appcompat.app.AppCompatActivity
import app.locale.LocaleUtils
import com.appsky.calendar.periodtracker.R
import com.health.luna.network.entity.resp.MeditationEntity
import com.health.luna.player.MediaHost
import com.health.luna.repository.MeditationRepository.MeditationCategory
import com.health.luna.ui.main.me.Screens
import com.health.luna.ui.meditation.MeditationDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.MmkvStore

@RunWith(RobolectricTestRunner::class)
class HomeMeditationFragmentTest {
    @Test
    fun aSleepMeditationOpensUnderTheSleepCategoryBesideTheGuideOnes() {
        MediaHost.start()
        // the server's guide meditations, and one sleep meditation as last fetched
        val sleepCache = "MeditationCache_Sleep_528_Repository_CacheList_${LocaleUtils.getServiceLanguage()}"
        MmkvStore.putObjectNow(arrayListOf(MeditationEntity(9, "meditation/1.png", "Night rain", 3, "", 0, 0)), sleepCache, true)
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeMeditationFragment()).commitNow()
            Screens.idle(300)
            // tapRow scrolls the list until a shown tv_name reads "Night rain", then taps that
            // row.
            Screens.tapRow(activity.findViewById(R.id.rv_data)!!, "Night rain", R.id.tv_name)
            val opened = Screens.waitFor("the meditation's page") { shadowOf(activity).nextStartedActivity }
            assertEquals(MeditationDetailsActivity::class.java.name, opened.component!!.className)
            // The default of -1 makes a missing extra fail instead of matching an ordinal such as
            // 0.
            assertEquals(MeditationCategory.SLEEP_MEDITATION.ordinal, opened.getIntExtra("category", -1))
        } finally {
            MmkvStore.putObjectNow(arrayListOf<MeditationEntity>(), sleepCache, true)
        }
    }
}
