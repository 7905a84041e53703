package com.health.luna.ad

import com.health.luna.CustomApp
import com.health.luna.ui.main.me.Screens
import config.AdConfigManager
import executor.TaskExecutor
import poly.ad.core.ADType
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** What the ad tests share: the SDK started in this test's app with nothing cached from other tests, and loads waited for. */
object Ads {
    val types = listOf(ADType.INTER, ADType.NATIVE, ADType.BANNER, ADType.OPEN, ADType.REWARD)

    /** Every network fills (or, with [noFill], none does); the SDK starts as the splash starts it. */
    fun start(noFill: Boolean = false) {
        settle() // no load an earlier test began still holds up the worker
        com.google.android.gms.ads.StandIn.noFill = noFill
        com.facebook.ads.StandIn.noFill = noFill
        com.google.android.gms.ads.StandIn.valueMicros = 1000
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
            banner.BannerAdCache.getInstance(), app.interstitial.manager.AdHolderPool.getInstance(),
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

    /**
     * After a test: the auto-reloads stop and this sandbox's SDK worker ends the loads it has begun. Their results come
     * on this test's looper, which drops what is left when the test ends, and a load left waiting holds up the worker
     * for every later test of the sandbox. No ad stays loaded.
     */
    fun settle() {
        Screens.waitFor("free ad worker") {
            AdControl.resetState() // each round: the looper may have run a screen's delayed load
            // TaskExecutor as this sandbox loads it, with a worker of its own: one thread that runs its tasks in order,
            // so the marker runs once all before it have; the looper stands still meanwhile, so no load starts after it
            val done = CountDownLatch(1)
            TaskExecutor.execute { done.countDown() }
            done.await(100, TimeUnit.MILLISECONDS).takeIf { it } // else a load waits for its result: waitFor runs the looper
        }
        clearCaches()
    }
}
