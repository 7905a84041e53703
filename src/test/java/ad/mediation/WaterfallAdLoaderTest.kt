package ad.mediation

import app.bidding.BidOutcomeListener
import app.bidding.BidResult
import cache.AdCache
import cache.CachedAd
import com.jalvator.ads.ad.data.OptAdInfoInner
import com.jalvator.ads.bid.BidLoseReason
import com.jalvator.ads.optActualAd.ad.ActualAd
import com.jalvator.ads.optActualAd.ad.ActualAdVideo
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import executor.TaskExecutor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import strategy.WaterfallCacheHost
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A waterfall load's end, as its listener hears it. */
@RunWith(RobolectricTestRunner::class)
class WaterfallAdLoaderTest {
    private val loader = WaterfallCacheHost("unit_refill", 3)
    private val results = CopyOnWriteArrayList<OptStatus>() // from this thread and the SDK's worker

    @After
    fun tearDown() {
        loader.stopWork()
        val done = CountDownLatch(1)
        TaskExecutor.execute { done.countDown() } // the worker has ended what the load began
        done.await(5, TimeUnit.SECONDS)
        loader.cache.cacheMap.remove(loader.placementId)
    }

    /** An auto-refreshing load (loaded in another thread, as a full load is) fills one of two cache places. */
    @Test
    fun aLoadThatFilledReportsSuccessWhileTheCacheIsShort() {
        val ad = CachedAd<ActualAd>().apply { actualAd = ActualAdVideo(22, loader.placementId, this) }
        @Suppress("UNCHECKED_CAST")
        (loader.cache as AdCache<CachedAd<*>>).put(loader.placementId, ad)
        loader.listener = object : OptAdLoadListener {
            override fun onAdLoadFirst(adInfo: OptAdInfo?) {}
            override fun onAdLoadEnd(status: OptStatus, adInfo: OptAdInfo?, error: OptAdError?) { results += status }
        }
        // while the losing bid is told, the worker runs whatever this load has already started
        val loser = OptAdInfoInner().apply {
            bidInfo = BidResult(0.5, "USD", "", object : BidOutcomeListener {
                override fun onWin(info: OptAdInfoInner?, sourceInner: OptAdInfoInner?) {}
                override fun onLose(info: OptAdInfoInner?, realInner: OptAdInfoInner?, reason: BidLoseReason?) {
                    val end = System.currentTimeMillis() + 1000
                    while (results.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
                }
            })
        }
        loader.loadedAds.addAll(listOf(OptAdInfoInner(), loser))
        loader.working = true
        loader.autoRefresh = true
        loader.cacheCount = 2
        loader.hasLoaded = true

        loader.finishLoad(RuntimeEnvironment.getApplication())

        assertEquals(OptStatus.STATUS_SUCCESS, results.first())
    }
}
