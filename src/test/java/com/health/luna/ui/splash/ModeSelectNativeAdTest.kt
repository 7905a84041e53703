/*
 * Checks that a native ad loaded while one ModeSelectActivity is open fills the ad slot of the
 * next one opened, with Ads.start and Ads.settle around the test.
 */
package com.health.luna.ui.splash

import android.view.View
import com.health.luna.ad.Ads
import com.health.luna.ui.main.me.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import poly.ad.core.ADType

/** The guide's mode screen: the native ad fills its placeholder. */
@RunWith(RobolectricTestRunner::class)
class ModeSelectNativeAdTest {
    @Before
    fun setUp() = Ads.start()

    @After
    fun tearDown() = Ads.settle()

    @Test
    fun nativeAdFillsItsPlaceholder() {
        // The first screen is only a host in front while the native ad loads; the second screen is
        // the one checked.
        Screens.open(ModeSelectActivity::class.java)
        Ads.load(ADType.NATIVE)
        val select = Screens.open(ModeSelectActivity::class.java)
        val slot = select.binding.adPlaceholder.rlAd
        assertEquals(1, slot.childCount)
        assertEquals(View.GONE, select.binding.adPlaceholder.placeholderAd.visibility) // the skeleton gives way
    }
}
