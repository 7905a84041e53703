package com.jalvator.ads.optActualAd.ad

import cache.CachedAd
import com.jalvator.ads.adapter.tradplus.TradplusPlatform
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig
import config.AdConfigManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A network's click on a loaded ad reaches the ad's holder as a click. */
@RunWith(RobolectricTestRunner::class)
class ActualAdClickTest {
    private val config = AdConfigManager.getInstance()
    private var platforms: OptAdPlatformConfig? = null
    private val events = mutableListOf<String>()

    /** The holder the loader gives each ad: it hears the ad's show start and its clicks. */
    private val holder = object : CachedAd<ActualAd>() {
        override fun onDisplay() { events += "display" }
        override fun onClicked(adType: Int, ad: ActualAd) { events += "click" }
    }

    @Before
    fun tradPlusStarted() {
        platforms = config.platformConfig
        config.platformConfig = OptAdPlatformConfig().apply { addAdPlatform(TradplusPlatform("app").apply { setInitSucceed() }) }
    }

    @After
    fun restore() {
        config.platformConfig = platforms
    }

    @Test
    fun videoClick() {
        val ad = ActualAdVideo(22, "video_unit", holder)
        ad.putAdArgs(HashMap())
        ad.videoAd!!.reportClick()
        assertEquals(listOf("click"), events)
    }
}
