/*
 * Checks that the unlock dialog's rewarded-ad button shows an ad, and that the unlock callback
 * runs only once that ad is dismissed. Ads.start before each test and Ads.settle after it bracket
 * the ad machinery. The dialog is shown on a StepActivity's fragment manager, and a rewarded ad is
 * loaded before it opens.
 */
package com.health.luna.ui.dialog

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.ad.Ads
import com.health.luna.model.OpenFrom
import com.health.luna.ui.main.me.Screens
import com.health.luna.ui.step.StepActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import poly.ad.core.ADType
import com.health.luna.tap

/** The unlock dialog the media screens open on a locked item: watching the rewarded ad unlocks it. */
@RunWith(RobolectricTestRunner::class)
class AdUnlockRewardTest {
    @Before
    fun setUp() = Ads.start()

    @After
    fun tearDown() = Ads.settle()

    @Test
    fun rewardedAdUnlocks() {
        val screen = Screens.open(StepActivity::class.java)
        // Loaded before the tap, so an ad is ready when the button is pressed.
        Ads.load(ADType.REWARD)
        var unlocked = false
        val dialog = CommonAdUnlockDialog.create("Meditation", OpenFrom.PlayPage) { unlocked = true }
        dialog.show(screen.supportFragmentManager, "unlock")
        Screens.idle()
        tap(dialog.requireView().findViewById<View>(R.id.llyRewardAd)!!)
        // Gives the ad 1.5 s of looper time to appear as a dialog.
        Screens.idle(1500)
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        // While the ad is still on screen, nothing is unlocked yet.
        assertFalse(unlocked)
        ad.dismiss()
        Screens.idle(1000)
        assertTrue(unlocked)
    }
}
