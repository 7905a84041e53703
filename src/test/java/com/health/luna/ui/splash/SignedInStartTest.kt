package com.health.luna.ui.splash

import android.Manifest
import com.health.luna.Backend
import com.health.luna.ad.Ads
import com.health.luna.network.UserControl
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.me.Screens
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A user signed in with Google starts the app: the splash checks her purchases on the pay client, then the main screen opens. */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {
    companion object {
        /** The local backend that all test classes share (the API client keeps its first base URL). */
        @BeforeClass @JvmStatic
        fun startServer() {
            Backend.url
        }
    }

    @After
    fun tearDown() = Ads.settle() // the splash's ad loads end on this test's looper

    @Test
    fun signedInUserStartsOnMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Screens.noScreens() // no screen open
        MMKV.defaultMMKV().encode("key_new_user_guide", false)
        Ads.none() // the open ad has its own test
        assertTrue(runBlocking { UserControl.loginWithGoogle("id-token", "g-start", "Ann", "ann@example.com", null) })
        Screens.next(Screens.open(SplashActivity::class.java), MainActivity::class.java)
    }
}
