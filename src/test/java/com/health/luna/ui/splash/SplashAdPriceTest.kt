package com.health.luna.ui.splash

import android.widget.TextView
import com.google.android.gms.ads.StandIn
import com.health.luna.Backend
import com.health.luna.ad.Ads
import com.health.luna.ad.act.NativeOpenActivity
import com.health.luna.network.UserControl
import com.health.luna.ui.main.me.Screens
import com.health.luna.ui.step.StepActivity
import com.poly.control.Polymerization
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import poly.ad.core.ADType
import com.health.luna.tap

/** The splash compares what its open, interstitial and native ads pay and shows the best paid. */
@RunWith(RobolectricTestRunner::class)
class SplashAdPriceTest {
    @Before
    fun setUp() {
        Backend.url
        Screens.noScreens()
        MMKV.defaultMMKV().encode("key_new_user_guide", false)
        UserControl.authResp = null // a returning user who has not signed in
        Ads.start()
    }

    @After
    fun tearDown() = Ads.settle()

    @Test
    fun theBestPaidAdShows() {
        val step = Screens.open(StepActivity::class.java)
        Ads.load(ADType.OPEN, ADType.INTER, ADType.NATIVE) // all priced 1.0 by the placement rules
        StandIn.valueMicros = 3000 // an interstitial impression earns 3.0 per mille
        tap(step.binding.toolbarBackIcon)
        Screens.idle(1500)
        ShadowDialog.getLatestDialog().dismiss()
        // the interstitial unit reloads priced by what it earned
        Screens.waitFor("repriced interstitial") { Polymerization.getEcpm(ADType.INTER, null).takeIf { it == 3.0 } }
        ShadowDialog.reset()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val ad = Screens.waitFor("interstitial") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("Ad", (ad.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text)
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(NativeOpenActivity::class.java.name in started) // not the native-open screen
    }
}
