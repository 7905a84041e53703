/*
 * Keeps one OptAppOpen per joined placement id, loads it on request, and shows whichever entry
 * reports the highest ecpm. loadAd fills the appOpenAds map and registers the manager as load
 * listener. hasAds, isReady, getMaxEcpm and getPlatform read that same map. showAd picks the best
 * entry and wraps the caller's AdCallback in ShowCallback, which relays show events and posts
 * AdMob pingbacks to the main thread.
 */
package ad.appopen

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import app.ads2.AdContainer
import app.ads3.AdTaskRunnable
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.jalvator.ads.optAdApi.ad.OptAppOpen
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import com.jalvator.ads.optAdApi.listener.OptAdShowListener
import com.poly.control.Polymerization
import ads.AdCallback
import adapter.AdAdapter
import poly.ad.core.ADType
import poly.ad.model.Platform
import util.IdUtils
import java.util.HashMap

class OpenAdManager : AdAdapter, OptAdLoadListener {
    /**
     * Keyed by IdUtils.joinIds(ids) from loadAd; each key keeps one OptAppOpen, reused by later
     * loads of the same ids.
     */
    val appOpenAds = HashMap<String, OptAppOpen>()
    /**
     * Used only by ShowCallback.onAdmobPingBack to run its task on the main looper.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    override fun hasAds(): Boolean {
        if (appOpenAds.isEmpty()) {
            return false
        }
        // only the entries whose load has completed
        return appOpenAds.filterValues {
            it.isLoadComplete
        }.isNotEmpty()
    }

    override fun getMaxEcpm(placement: String?): Double {
        if (appOpenAds.isEmpty()) {
            return -1.0
        }
        // Unready entries count as -1.0: with one entry ready at 2.5 and one not, the result is
        // 2.5; with none ready, -1.0.
        return appOpenAds.values.maxOf { it.isReady()?.ecpm ?: -1.0 }
    }

    override fun cannotConcurrencyLoadByPlacementIsLoading() {
        Polymerization.logMessage("OPEN cannotConcurrencyLoadByPlacementIsLoading")
    }

    override fun showAd(context: Activity, sceneId: String, sceneType: ADType, cpn: String?, callback: AdCallback, container: AdContainer?, isBackgroundNil: Boolean) {
        // Same ranking as getMaxEcpm; the result is null only when the map is empty, since unready
        // entries still rank at -1.0.
        val appOpen = appOpenAds.maxByOrNull { it.value.isReady()?.ecpm ?: -1.0 }?.value
        if (appOpen == null) {
            // Without any entry the caller gets onStart, the same signal onAdShowFailed sends.
            callback.onStart()
            return
        }
        // When isBackgroundNil is true, shouldShow is skipped before show.
        if (!isBackgroundNil) {
            appOpen.shouldShow(sceneId)
        }
        appOpen.show(context, sceneId, Polymerization.toSceneType(sceneType), ShowCallback(callback, this))
    }

    override fun preShow(sceneId: String) {
        // Only the first entry in HashMap iteration order gets shouldShow, because the loop breaks
        // after one call.
        for (entry in appOpenAds) {
            val appOpen = entry.value ?: continue
            appOpen.shouldShow(sceneId)
            break
        }
    }

    override fun loadAd(context: Application, ids: Array<String>, withCache: Boolean) {
        val placement = IdUtils.joinIds(ids)
        // Creates the entry on the first load of this placement only.
        if (appOpenAds[placement] == null) {
            appOpenAds[placement] = OptAppOpen(placement)
        }
        appOpenAds[placement]?.let {
            // An exception from loadAd is swallowed, and the log below is still sent.
            try {
                it.loadAd(withCache, this)
            } catch (e: Exception) {
                // load failures are ignored
            }
            CalendarHelper.sendPolymerizationLog("load open ", placement)
        }
    }

    override fun getPlatform(placement: String?): Platform? {
        // A null placement matches every entry; the result is null when nothing matches or the
        // best entry is not ready.
        return appOpenAds.filter { it.key == placement || placement == null }.maxByOrNull { it.value.isReady()?.ecpm ?: -1.0 }?.value?.isReady()?.platformId?.let { Polymerization.platformOf(it) }
    }

    override fun isReady(): Boolean {
        if (appOpenAds.isEmpty()) {
            return false
        }
        return appOpenAds.filter { it.value.isReady() != null }.isNotEmpty()
    }

    override fun onAdLoadEnd(status: OptStatus?, adInfo: OptAdInfo?, error: OptAdError?) {
        // Results are only logged; readiness is read later through isReady().
        if (status == OptStatus.STATUS_SUCCESS) {
            Polymerization.logMessage("OPEN onAdLoadResult adId:${adInfo?.adId} ecpm:${adInfo?.ecpm}")
        } else {
            CalendarHelper.sendPolymerizationLog("OPEN onAdLoadResult error ", error?.errorMsg)
        }
    }

    override fun onAdLoadFirst(adInfo: OptAdInfo?) {
        CalendarHelper.sendPolymerizationLog("OPEN onAdLoadFirst ", adInfo?.toString())
    }

    class ShowCallback(private val callback: AdCallback, private val manager: OpenAdManager): OptAdShowListener {

        override fun onAdShowSuccess(optAdInfo: OptAdInfo?) {
            // Non-AdMob shows go to callback.onAdClicked, with missing fields defaulting to
            // platform 0, "" and 0.0; AdMob shows are reported in onAdmobPingBack.
            if (optAdInfo?.isAdmob != true) {
                callback.onAdClicked(Polymerization.platformOf(optAdInfo?.platformId ?: 0), optAdInfo?.adId ?: "", optAdInfo?.ecpm ?: 0.0)
                CalendarHelper.sendPolymerizationLog("OPEN onAdShowSuccess ", optAdInfo?.toString())
            }
        }

        override fun onAdShowFailed(optAdInfo: OptAdInfo?, omAdError: OptAdError) {
            callback.onStart()
            Polymerization.logMessage("OPEN onAdShowFailed info:${optAdInfo} error:${omAdError.errorMsg}")
        }

        override fun onAdClicked(adInfo: OptAdInfo?) {
            val platform = Polymerization.platformOf(adInfo?.platformId ?: 0)
            // A click reaches the caller as onPlatformReady.
            callback.onPlatformReady(platform)
            CalendarHelper.sendPolymerizationLog("OPEN onAdClicked ", adInfo?.toString())
        }

        override fun onAdClose(optAdInfo: OptAdInfo?) {
            callback.setMuted(false)
        }

        override fun onAdReward(optAdInfo: OptAdInfo?, amount: Int) {}

        override fun onAdmobPingBack(optAdInfo: OptAdInfo?) {
            if (optAdInfo != null && optAdInfo.isAdmob) {
                // Runs on the main thread through the manager's handler.
                manager.mainHandler.post(AdTaskRunnable(14, callback, optAdInfo))
            }
        }
    }
}
