package com.jalvator.ads.adapter.mintegral

import android.preference.PreferenceManager
import com.health.luna.CustomApp
import com.mbridge.msdk.MBridgeSDK
import com.mbridge.msdk.out.MBridgeSDKFactory
import init.InitError
import init.PlatformInitCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Mintegral's start: the consent it hands the SDK is the user's TCF choice. */
@RunWith(RobolectricTestRunner::class)
class MintegralAdPlatformTest {
    // Core segments with purposes 1 and 3 consented (as in TcfDecoderTest), and with purpose 3 only.
    private val granted = "CO5rKAAO5rKAAAHABBENAwCgAKAAAAAAAAAAF5kAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA" +
        "AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAgXxABgXcBfAAAA"
    private val declined = granted.replaceRange(25, 26, "C")

    private fun consentAfterInit(tcString: String?): Int {
        PreferenceManager.getDefaultSharedPreferences(CustomApp.instance).edit().putString("IABTCF_TCString", tcString).commit()
        var inited = false
        MintegralAdPlatform.runInitPlatform(MintegralAdPlatform("app", "key"), CustomApp.instance, object : PlatformInitCallback {
            override fun onInitSuccess(platformId: Int) { inited = true }
            override fun onInitFailure(platformId: Int, error: InitError) {}
        })
        assertEquals(true, inited)
        return MBridgeSDK::class.java.getDeclaredField("consentStatus").apply { isAccessible = true }.getInt(MBridgeSDKFactory.getMBridgeSDK())
    }

    @Test
    fun consentFollowsTheUsersChoice() {
        assertEquals(1, consentAfterInit(granted))
        assertEquals(0, consentAfterInit(declined))
        assertEquals(0, consentAfterInit(null)) // never asked or never answered
    }
}
