/*
 * Checks the banner and back-arrow interstitial of StepActivity under four setups: ads loaded, no
 * fill from any network, an interstitial loaded twice, and a signed-in member. Each test opens one
 * step screen as a host and loads ads. It then opens a second step screen, taps its back arrow,
 * and idles so an interstitial dialog can show before the screen finishes. Ads.start runs before
 * each test, and tearDown clears the signed-in user and settles the ads.
 */
package com.health.luna.ui.step

import android.widget.TextView
import com.health.luna.ad.Ads
import com.health.luna.ui.main.me.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import poly.ad.core.ADType
import com.health.luna.network.UserControl
import com.health.luna.network.entity.model.User
import com.health.luna.network.entity.model.UserPower
import com.health.luna.network.entity.resp.AuthResp
import com.health.luna.tap

/** The steps screen: its banner, and the interstitial the back arrow asks for on the way out. */
@RunWith(RobolectricTestRunner::class)
class StepAdsTest {
    @Before
    fun setUp() = Ads.start()

    @After
    fun tearDown() {
        UserControl.authResp = null
        Ads.settle()
    }

    @Test
    fun bannerShowsAndInterstitialShowsOnTheWayBack() {
        Screens.open(StepActivity::class.java) // a screen in front, as the splash is when it loads
        Ads.load()
        val step = Screens.open(StepActivity::class.java)
        assertEquals(1, step.binding.bannerAd.childCount) // the network's banner view
        tap(step.binding.toolbarBackIcon)
        Screens.idle(1500)
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertEquals("Ad", (ad.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text)
        assertFalse(step.isFinishing) // waits for the ad
        ad.dismiss()
        Screens.idle(500)
        assertTrue(step.isFinishing)
    }

    @Test
    fun noFillFromEveryNetworkGoesBackWithoutAnAd() {
        // Starts the ads again with no fill, on top of the start in setUp.
        Ads.start(noFill = true)
        Screens.open(StepActivity::class.java)
        // Asks every ad type to load; settle lets each no-fill answer come back before the screen
        // opens.
        Ads.types.forEach { com.health.luna.ad.AdControl.loadAd(it, null) }
        Ads.settle()
        val step = Screens.open(StepActivity::class.java)
        assertEquals(0, step.binding.bannerAd.childCount)
        tap(step.binding.toolbarBackIcon)
        Screens.idle(1500)
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(step.isFinishing)
    }

    @Test
    fun aBackPlaceShowsEveryOtherTime() {
        Screens.open(StepActivity::class.java)
        Ads.load(ADType.INTER)
        val first = Screens.open(StepActivity::class.java)
        tap(first.binding.toolbarBackIcon)
        Screens.idle(1500)
        ShadowDialog.getLatestDialog().dismiss()
        Screens.idle(500)
        // Clears the dialog record, so the null check below sees only what the second way back
        // shows.
        ShadowDialog.reset()
        Ads.load(ADType.INTER) // reloaded
        val second = Screens.open(StepActivity::class.java)
        tap(second.binding.toolbarBackIcon)
        Screens.idle(1500)
        assertNull(ShadowDialog.getLatestDialog()) // the second way back skips the ad
        assertTrue(second.isFinishing)
    }

    @Test
    fun aMemberSeesNoAds() {
        Screens.open(StepActivity::class.java)
        Ads.load(ADType.INTER, ADType.BANNER)
        // A member whose power runs out 86,400,000 ms (one day) after now.
        UserControl.authResp = AuthResp(User(1, null, null, 0, "me", 0, 0), UserPower(1, System.currentTimeMillis() + 86_400_000, 1, "vip_month"), "t")
        val step = Screens.open(StepActivity::class.java)
        assertEquals(0, step.binding.bannerAd.childCount)
        tap(step.binding.toolbarBackIcon)
        Screens.idle(1500)
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(step.isFinishing)
    }
}
