package com.health.luna.ad

import android.widget.FrameLayout
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.me.Screens
import com.poly.control.Polymerization
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import poly.ad.core.ADType

/** The banner refresh's show: done once the native unit that stands in for a banner has an ad, even with no banner ready. */
@RunWith(RobolectricTestRunner::class)
class AdShowTaskTest {
    @Before
    fun setUp() = Ads.start()

    @After
    fun tearDown() = Ads.settle()

    @Test
    fun showsWhenTheStandInNativeIsReady() {
        val main = Screens.open(MainActivity::class.java)
        val task = AdShowTask(FrameLayout(main), "Home", null)
        assertFalse(task.invoke()) // nothing ready yet

        AdControl.loadAd(ADType.NATIVE, arrayOf("IAD_PUB_10003151"))
        Screens.waitFor("native IAD_PUB_10003151") { (Polymerization.getEcpm(ADType.NATIVE, "IAD_PUB_10003151") >= 0.0).takeIf { it } }
        assertFalse(AdControl.isAdReady(ADType.BANNER))
        assertTrue(task.invoke())
    }
}
