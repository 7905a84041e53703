/*
 * Keeps one OptBanner per joined ad-id key, loads them with itself as the load listener, and shows
 * the highest-ecpm banner into a BannerParams view. `loadAd` creates each banner once and reuses
 * it afterwards; the load callbacks only log. `showAd` styles the container view and attaches a
 * BannerRenderListener. That listener turns show, refresh and AdMob ping-back events into
 * AdCallback calls posted on `mainHandler`. A delayed-ready event calls `showAd` again with
 * `loadFirst` true, so `shouldShow` is not sent twice.
 */
package ad.appopen

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.jalvator.ads.optAdApi.ad.OptBanner
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptBannerType
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener
import com.poly.control.Polymerization
import com.ui.basers.R
import ads.AdCallback
import app.ads2.AdContainer
import app.ads2.BannerParams
import adapter.AdAdapter
import poly.ad.core.ADType
import util.IdUtils

class BannerAdManager : AdAdapter, OptAdLoadListener {

    /**
     * Keyed by the string IdUtils.joinIds builds from the ids array, so the same ids reuse one
     * OptBanner across loads.
     */
    @JvmField
    val banners = HashMap<String, OptBanner>()
    /**
     * Shared with BannerRenderListener so SDK events reach AdCallback through the main looper.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    override fun hasAds(): Boolean {
        if (banners.isEmpty()) return false
        // only the banners whose load has completed are counted
        return banners.filter {
            it.value.isLoadComplete()
        }.isNotEmpty()
    }

    override fun cannotConcurrencyLoadByPlacementIsLoading() {
        Polymerization.logMessage("BANNER cannotConcurrencyLoadByPlacementIsLoading")
    }

    /**
     * Banners not ready count as -1.0, so ready ecpms 1.2 and 0.8 plus one unready banner give
     * 1.2; an empty map also gives -1.0. `placement` is not used here.
     */
    override fun getMaxEcpm(placement: String?) = banners.values.maxOfOrNull {
        it.isReady()?.ecpm ?: -1.0
    } ?: -1.0

    /**
     * A null placement considers every banner, otherwise only the one under that key; the result
     * is null when that banner is not ready.
     */
    override fun getPlatform(placement: String?) = banners.filter {
        it.key == placement || placement == null
    }.maxByOrNull {
        it.value.isReady()?.ecpm ?: -1.0
    }?.value?.isReady()?.run {
        Polymerization.platformOf(platformId)
    }

    /**
     * The key must match the one `getPlatform` receives as placement for that lookup to find this
     * banner.
     */
    override fun loadAd(context: Application, ids: Array<String>, forceLoad: Boolean) {
        val id = IdUtils.joinIds(ids)
        if (banners[id] == null) {
            banners[id] = OptBanner(id, OptBannerType.TYPE_BANNER_320_50)
        }
        // Any exception from the SDK load is swallowed, so the log line below still runs.
        try {
            banners[id]?.loadAd(forceLoad, this)
        } catch (e: Exception) {
        }
        Polymerization.logMessage("load banner ${ids.contentToString()}")
    }

    override fun preShow(sceneId: String) {
        if (banners.isEmpty()) return
        // A HashMap has no defined order, so this is whichever banner it iterates first.
        banners.entries.first().value.shouldShow(sceneId)
    }

    override fun showAd(
        context: Activity, sceneId: String, sceneType: ADType, mode: String?, callback: AdCallback,
        container: AdContainer?, loadFirst: Boolean
    ) {
        // `maxByOrNull` is null only for an empty map; with no ready banner it still returns one,
        // scored -1.0.
        val banner = banners.maxByOrNull {
            it.value.isReady()?.ecpm ?: -1.0
        }?.value
        // `onStart` is also what `onAdShowFailed` reports, so nothing shown and show failure look
        // the same to the callback.
        if (banner == null || container == null) {
            callback.onStart()
            return
        }
        // Any container passed here must be a BannerParams, or the cast throws ClassCastException.
        val params = container as BannerParams
        // Calls from `onAdDelayReady` pass true, so the scene is marked only on the first attempt.
        if (loadFirst.not()) {
            banner.shouldShow(sceneId)
        }
        callback.onResume()
        // Old banner views are cleared before the new one is rendered into the same layout, with a
        // 2dp top and bottom padding.
        params.view.removeAllViewsInLayout()
        val view = params.view
        view.setBackgroundColor(view.context.getColor(R.color.c1_1))
        view.setPadding(0, ui.pager.DensityUtils.dpToPx(2.0f), 0, ui.pager.DensityUtils.dpToPx(2.0f))
        banner.show(
            view,
            sceneId,
            Polymerization.toSceneType(sceneType),
            BannerRenderListener(
                callback,
                context,
                this,
                sceneId,
                sceneType,
                container
            )
        )
    }

    class BannerRenderListener(
        private val callback: AdCallback,
        private val activity: Activity,
        private val adManager: BannerAdManager,
        private val pos: String,
        private val type: ADType,
        private val container: AdContainer?
    ) : OptAdRenderShowListener {

        /**
         * The first AdMob ping-back is reported as a show and any later one as a refresh.
         */
        private var admobPinged = false

        /**
         * With null info the report uses platform id 0, an empty ad id and ecpm 0.0.
         */
        fun notifyRefreshed(nativeAd: OptAdInfo?) {
            val platform = Polymerization.platformOf(nativeAd?.platformId ?: 0)
            CalendarHelper.sendPolymerizationLog("BANNER onRefreshed ", nativeAd?.toString())
            adManager.mainHandler.post {
                callback.onAdClicked(platform, nativeAd?.adId ?: "", nativeAd?.ecpm ?: 0.0)
            }
        }

        /**
         * Clicks are passed on as `onPlatformReady` with only the platform.
         */
        override fun onAdClicked(nativeAd: OptAdInfo?) {
            callback.onPlatformReady(Polymerization.platformOf(nativeAd?.platformId ?: 0))
            CalendarHelper.sendPolymerizationLog("BANNER onAdClicked ", nativeAd?.toString())
        }

        override fun onAdClose(nativeAd: OptAdInfo?) {
            callback.setMuted(false)
        }

        override fun onAdShowFailed(nativeAd: OptAdInfo?, optAdError: OptAdError?) {
            callback.onStart()
            Polymerization.logMessage("BANNER onAdShowFailed info:${nativeAd?.toString()} error:${optAdError?.errorMsg}")
        }

        override fun onAdDelayReady() {
            // Re-showing into a finishing or destroyed activity is skipped.
            if (activity.isFinishing || activity.isDestroyed) return
            adManager.showAd(activity, pos, type, callback = callback, container = container, loadFirst = true)
        }

        override fun onAdReward(nativeAd: OptAdInfo?, index: Int) {
        }


        override fun onAdShowSuccess(nativeAd: OptAdInfo?) {
            // `null != false` is true, so this runs only for info whose `isAdmob()` is false;
            // AdMob shows go through `onAdmobPingBack` instead.
            if (nativeAd?.isAdmob() != false) return
            adManager.mainHandler.post(
                BannerNativeShowTask(
                    nativeAd,
                    callback
                )
            )
        }

        override fun onAdmobPingBack(nativeAd: OptAdInfo?) {
            // Needs `isAdmob()` to be exactly true, the mirror of the check in `onAdShowSuccess`.
            if (nativeAd?.isAdmob() != true) return
            CalendarHelper.sendPolymerizationLog("BANNER onAdmobPingBack ", nativeAd.toString())
            if (admobPinged) {
                notifyRefreshed(nativeAd)
            } else {
                admobPinged = true
                adManager.mainHandler.post(
                    BannerNativeShowTask(
                        nativeAd,
                        callback
                    )
                )
            }

        }

        override fun onAdRefresh(nativeAd: OptAdInfo?) {
            // AdMob refreshes are left to later ping-backs, which call `notifyRefreshed` once
            // `admobPinged` is set.
            if (nativeAd?.isAdmob() != false) return
            notifyRefreshed(nativeAd)
        }
    }

    override fun onAdLoadEnd(status: OptStatus?, nativeAd: OptAdInfo?, optAdError: OptAdError?) {
        // Load results are only logged; readiness is read from each banner's `isReady`.
        if (status == OptStatus.STATUS_SUCCESS) {
            Polymerization.logMessage("BANNER onAdLoadResult adId:${nativeAd?.adId} ecpm:${nativeAd?.ecpm}")
        } else {
            CalendarHelper.sendPolymerizationLog("BANNER onAdLoadResult error ", optAdError?.errorMsg)
        }
    }

    override fun isReady(): Boolean {
        if (banners.isEmpty()) return false
        // Unlike `hasAds`, this counts banners whose `isReady()` returns ad info.
        return banners.filter {
            it.value.isReady() != null
        }.isNotEmpty()
    }

    override fun onAdLoadFirst(nativeAd: OptAdInfo?) {
        CalendarHelper.sendPolymerizationLog("BANNER onAdLoadFirst ", nativeAd?.toString())
    }
}
