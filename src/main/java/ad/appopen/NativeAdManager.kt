/*
 * Manages native ads from the OptNative SDK behind the AdAdapter interface, keeping one OptNative
 * per joined placement id in a shared cache. loadAd creates or reuses the cached instance and
 * starts loading with this manager as the load listener, whose callbacks only log results.
 * Readiness and eCPM queries scan the cache, and showAd picks the ready entry with the highest
 * eCPM, chooses a layout from the container's native type, and shows it through a
 * NativeShowListener that relays show events to the AdCallback. That listener can call showAd
 * again with autoLoadNext set once a delayed ad becomes ready.
 */
package ad.appopen

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper

import com.health.luna.ui.calendar.widget.CalendarHelper
import com.jalvator.ads.optAdApi.ad.OptNative
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener
import com.poly.control.Polymerization
import com.poly.control.R

import adapter.AdAdapter
import ads.AdCallback
import app.ads2.AdContainer
import app.ads2.NativeParams

import kotlin.Pair

import poly.ad.core.ADType
import poly.ad.model.Platform

import util.IdUtils

class NativeAdManager : AdAdapter, OptAdLoadListener {

    /**
     * Keyed by the string from IdUtils.joinIds; this class only adds entries and never removes
     * them.
     */
    val adCache: HashMap<String, OptNative> = HashMap()
    /**
     * Lets NativeShowListener post Admob ping-back tasks onto the main looper.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    // --- AdAdapter interface ---

    override fun getPlatform(placementId: String?): Platform? {
        // Returns null when no cached entry matches the key, or when the best match has no ready
        // ad info.
        val entry = filteredBest(placementId) ?: return null
        val platformId = entry.value.isReady()?.platformId ?: return null
        return Polymerization.platformOf(platformId)
    }

    override fun cannotConcurrencyLoadByPlacementIsLoading() {
        Polymerization.logMessage("NATIVE cannotConcurrencyLoadByPlacementIsLoading")
    }

    override fun preShow(sceneId: String) {
        // Only the first value in HashMap iteration order is notified, and that order is not
        // insertion order.
        adCache.values.firstOrNull()?.shouldShow(sceneId)
    }

    override fun isReady(): Boolean {
        if (adCache.isEmpty()) return false
        // An entry counts as ready when isReady returns non-null ad info, which is a separate
        // check from isLoadComplete in hasAds.
        return adCache.values.any { it.isReady() != null }
    }

    override fun hasAds(): Boolean {
        if (adCache.isEmpty()) return false
        for (native_ in adCache.values) {
            if (native_.isLoadComplete()) return true
        }
        return false
    }

    override fun getMaxEcpm(placementId: String?): Double {
        // -1.0 is the no-ad value, the same score filteredBest gives to entries that are not
        // ready.
        if (adCache.isEmpty()) return -1.0
        val entry = filteredBest(placementId) ?: return -1.0
        val info = entry.value.isReady() ?: return -1.0
        return info.ecpm
    }

    override fun loadAd(context: Application, ids: Array<String>, autoReload: Boolean) {
        val placementId = IdUtils.joinIds(ids)
        // Reusing the cached instance keeps repeated loads of the same ids from creating duplicate
        // OptNative objects.
        if (adCache[placementId] == null) {
            adCache[placementId] = OptNative(placementId)
        }
        val native_ = adCache[placementId]
        if (native_ != null) {
            try {
                // Any exception from the SDK load is swallowed, and the load log below is still
                // sent.
                native_.loadAd(autoReload, this)
            } catch (e: Exception) {
                // ignore
            }
            CalendarHelper.sendPolymerizationLog("load native ", placementId)
        }
    }

    override fun showAd(
        context: Activity,
        sceneId: String,
        sceneType: ADType,
        style: String?,
        callback: AdCallback,
        adContainer: AdContainer?,
        autoLoadNext: Boolean
    ) {
        // style is used as the cache key, and null picks the best entry across all keys.
        val entry = filteredBest(style)
        val adShow = entry?.value
        // onStart is the no-ad signal to the caller, as it is in onAdShowFailed.
        if (adShow == null || adContainer == null) {
            callback.onStart()
            return
        }
        // This cast throws ClassCastException if the container is not a NativeParams.
        val nativeParams = adContainer as NativeParams
        // The layout is chosen by enum ordinal, so reordering the native type enum changes the
        // layout; for example, ordinal 13 picks the video layout, and any ordinal above 24 falls
        // back to layout_native_ad2.
        val layout = when (nativeParams.nativeType.ordinal) {
            0 -> R.layout.layout_native_ad1
            1 -> R.layout.layout_native_ad2
            2 -> R.layout.layout_native_ad3
            3 -> R.layout.layout_native_ad4
            4 -> R.layout.layout_native_ad4_1
            5 -> R.layout.layout_native_ad4_1_night
            6 -> R.layout.layout_native_ad5
            7 -> R.layout.layout_native_ad5_1
            8 -> R.layout.layout_native_ad6
            9 -> R.layout.layout_native_ad7
            10 -> R.layout.layout_native_ad8
            11 -> R.layout.layout_native_ad9
            12 -> R.layout.layout_native_ad10
            13 -> R.layout.layout_native_ad_video
            14 -> R.layout.layout_native_ad16
            15 -> R.layout.layout_native_ad16_1
            16 -> R.layout.layout_native_ad_read
            17 -> R.layout.layout_native_ad17
            18 -> R.layout.layout_native_ad17_1
            19 -> R.layout.layout_native_ad33
            20 -> R.layout.layout_native_ad16_big
            21 -> R.layout.layout_native_banner
            22 -> R.layout.layout_native_banner_dark
            23 -> R.layout.layout_native_inster
            24 -> R.layout.layout_native_open
            else -> R.layout.layout_native_ad2
        }
        val adInfo = adShow.isReady()
        // The container's old views are cleared only when an ad is already ready.
        if (adInfo != null) {
            callback.onResume()
            nativeParams.view.removeAllViewsInLayout()
        }
        // A re-entry from onAdDelayReady passes true, so shouldShow is sent only on the first
        // request for a scene.
        if (!autoLoadNext) {
            adShow.shouldShow(sceneId)
        }
        val hasAd = adShow.isReady() != null
        Polymerization.callback?.logEvent(
            "AD_Show_Start",
            Pair("IsReady", if (hasAd) "1" else "0"),
            Pair("AdType", "NATIVE"),
            Pair("SceneId", sceneId)
        )
        // show is called even when no ad is ready; the listener's onAdDelayReady can then trigger
        // another showAd.
        adShow.show(
            nativeParams.view,
            sceneId,
            Polymerization.toSceneType(sceneType),
            layout,
            NativeShowListener(callback, this, context, sceneId, sceneType, adContainer)
        )
    }

    // --- OptAdLoadListener ---

    override fun onAdLoadEnd(status: OptStatus?, adInfo: OptAdInfo?, adError: OptAdError?) {
        // Load results are only logged here, and readiness is read later through isReady.
        if (status == OptStatus.STATUS_SUCCESS) {
            Polymerization.logMessage("NATIVE onAdLoadResult adId:" + adInfo?.adId + " ecpm:" + adInfo?.ecpm)
        } else {
            CalendarHelper.sendPolymerizationLog("NATIVE onAdLoadResult error ", adError?.errorMsg)
        }
    }

    override fun onAdLoadFirst(adInfo: OptAdInfo?) {
        CalendarHelper.sendPolymerizationLog("NATIVE onAdLoadFirst ", adInfo?.toString())
    }

    // --- helpers ---

    // Among the entries with the given key (all entries when null), the one with the highest ready eCPM.
    private fun filteredBest(style: String?): Map.Entry<String, OptNative>? {
        // Entries that are not ready score -1.0. For example, with A ready at eCPM 2.5 and B not
        // ready, a null key picks A. An empty or unmatched cache gives null, and on a tie
        // maxByOrNull keeps the first entry it meets.
        return adCache.entries
            .filter { style == null || it.key == style }
            .maxByOrNull { it.value.isReady()?.ecpm ?: -1.0 }
    }

    // --- inner listener ---

    class NativeShowListener(
        private val callback: AdCallback,
        private val owner: NativeAdManager,
        private val activity: Activity,
        private val placementId: String,
        private val adSite: ADType,
        private val adContainer: AdContainer?
    ) : OptAdRenderShowListener {
        override fun onAdRefresh(adInfo: OptAdInfo?) {}

        /**
         * placementId holds the sceneId that showAd was given, and the retry runs only while the
         * callback reports it is enabled.
         */
        override fun onAdDelayReady() {
            Polymerization.logMessage("NATIVE onAdDelayReady")
            if (callback.isEnabled()) {
                owner.showAd(
                    activity, placementId, adSite,
                    callback = callback, adContainer = adContainer, autoLoadNext = true
                )
            }
        }

        override fun onAdShowSuccess(adInfo: OptAdInfo?) {
            // Admob shows are skipped here and reported through onAdmobPingBack instead.
            if (adInfo != null && adInfo.isAdmob) return
            // A null info maps to platform id 0, an empty ad id and an eCPM of 0.0.
            val platform = Polymerization.platformOf(adInfo?.platformId ?: 0)
            callback.onAdClicked(platform, adInfo?.adId ?: "", adInfo?.ecpm ?: 0.0)
            CalendarHelper.sendPolymerizationLog("NATIVE onAdShowSuccess ", adInfo?.toString())
        }

        override fun onAdClicked(adInfo: OptAdInfo?) {
            val platform = Polymerization.platformOf(adInfo?.platformId ?: 0)
            callback.onPlatformReady(platform)
            CalendarHelper.sendPolymerizationLog("NATIVE onAdClicked ", adInfo?.toString())
        }

        override fun onAdReward(adInfo: OptAdInfo?, i: Int) {}

        override fun onAdShowFailed(adInfo: OptAdInfo?, adError: OptAdError?) {
            // The caller is told there is no ad first, then the failure is logged with code -1 and
            // an empty message when no error object arrives.
            callback.onStart()
            Polymerization.logMessage(
                "NATIVE onAdShowFailed info:" + adInfo?.toString() + " error:" + adError?.errorMsg
            )
            val code = adError?.errorCode ?: -1
            val msg = adError?.errorMsg ?: ""
            Polymerization.callback?.logEvent(
                "AD_Show_Fail",
                Pair("Code", code.toString()),
                Pair("Msg", msg),
                Pair("AdType", "NATIVE"),
                Pair("SceneId", placementId)
            )
        }

        override fun onAdClose(adInfo: OptAdInfo?) {
            // Closing the ad resets the callback's muted state to false.
            callback.setMuted(false)
        }

        override fun onAdmobPingBack(adInfo: OptAdInfo?) {
            if (adInfo != null && adInfo.isAdmob) {
                // Only Admob info is handled, and the task is posted to the main looper rather
                // than run inline.
                owner.mainHandler.post(BannerNativeShowTask(callback, adInfo))
            }
        }
    }
}
