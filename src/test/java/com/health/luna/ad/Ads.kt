package com.health.luna.ad

import com.health.luna.CustomApp
import com.health.luna.ui.main.me.Screens
import config.AdConfigManager
import poly.ad.core.ADType

/** What the ad tests share: the SDK started in this test's app with nothing cached from other tests, and loads waited for. */
object Ads {
    val types = listOf(ADType.INTER, ADType.NATIVE, ADType.BANNER, ADType.OPEN, ADType.REWARD)

    /** Every network fills (or, with [noFill], none does); the SDK starts as the splash starts it. */
    fun start(noFill: Boolean = false) {
        com.google.android.gms.ads.StandIn.noFill = noFill
        com.facebook.ads.StandIn.noFill = noFill
        com.google.android.gms.ads.StandIn.valueMicros = 1000
        clearCaches()
        AdControl.resetState()
        AdConfigManager.getInstance().config = null // starts again in this test's Application
        AdControl.initAds(CustomApp.instance, null)
    }

    /** No network fills and no ad loaded earlier is kept: for tests whose screens go on without an ad. */
    fun none() {
        com.google.android.gms.ads.StandIn.noFill = true
        com.facebook.ads.StandIn.noFill = true
        clearCaches()
    }

    /** No loaded ad is kept from one test to the next. */
    fun clearCaches() {
        listOf(
            banner.InterstitialCache.getInstance(), app.interstitial.manager.AdHolderPool.getInstance(),
            appopen.AppOpenAdCache.getInstance(), app.ads.loader.AdManagerHub.getInstance(),
            ads.loader.AdLoaderManager.getInstance(), mixbanner.AdCacheHub.getInstance(),
            ads.load.AdLoadManager.getInstance(), rewardinterstitial.AdCacheManager.getCache(),
        ).forEach { it.cacheMap.clear() }
    }

    /** Loads the default units of [load] as the splash does (a screen must be in front) and waits until they are ready. */
    fun load(vararg load: ADType = types.toTypedArray()) {
        load.forEach { AdControl.loadAd(it, null) }
        Screens.waitFor("ads ${load.toList()}") { load.all { AdControl.isAdReady(it) }.takeIf { it } }
    }

    /** After a test: the SDK's worker is let finish what waits on this test's looper, the auto-reloads stop and no ad stays loaded. */
    fun settle() {
        var quiet = 0
        repeat(200) {
            if (quiet >= 5) return@repeat
            Screens.idle(200)
            val worker = Thread.getAllStackTraces().keys.firstOrNull { it.name == "ad-task" }
            quiet = if (worker == null || worker.stackTrace.none { it.className.startsWith("ad.") }) quiet + 1 else 0
        }
        AdControl.resetState()
        clearCaches()
    }
}
