package com.health.luna.ui.splash

import com.health.luna.Backend
import com.health.luna.ad.Ads
import com.health.luna.ad.act.NativeOpenActivity
import com.health.luna.ui.main.MainActivity
import com.health.luna.network.UserControl
import com.health.luna.ui.main.me.Screens
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.health.luna.tap

/** A returning user's start: the splash shows its open ad (here the native-open screen) before the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashOpenAdTest {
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
    fun splashShowsTheNativeOpenAd() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val open = Screens.next(splash, NativeOpenActivity::class.java) // the best-paid ad loaded by then: a native one
        assertEquals(1, open.mViewBind.adFrame.childCount) // the native ad fills the screen
        tap(open.mViewBind.openContainer) // closes it
        assertTrue(open.isFinishing)
        assertEquals(MainActivity::class.java.name, Screens.waitFor("main screen") { shadowOf(splash).nextStartedActivity }.component!!.className)
    }
}
