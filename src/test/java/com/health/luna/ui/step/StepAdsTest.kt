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

/** The steps screen: its banner, and the interstitial the back arrow asks for on the way out. */
@RunWith(RobolectricTestRunner::class)
class StepAdsTest {
    @Before
    fun setUp() = Ads.start()

    @After
    fun tearDown() = Ads.settle()

    @Test
    fun bannerShowsAndInterstitialShowsOnTheWayBack() {
        Screens.open(StepActivity::class.java) // a screen in front, as the splash is when it loads
        Ads.load()
        val step = Screens.open(StepActivity::class.java)
        assertEquals(1, step.binding.bannerAd.childCount) // the network's banner view
        step.binding.toolbarBackIcon.performClick()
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
        Ads.start(noFill = true)
        Screens.open(StepActivity::class.java)
        Ads.types.forEach { com.health.luna.ad.AdControl.loadAd(it, null) }
        Ads.settle()
        val step = Screens.open(StepActivity::class.java)
        assertEquals(0, step.binding.bannerAd.childCount)
        step.binding.toolbarBackIcon.performClick()
        Screens.idle(1500)
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(step.isFinishing)
    }
}
