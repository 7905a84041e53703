/*
 * Runs one of many unrelated one-shot jobs, chosen by the integer kind, and casts its two untyped
 * arguments to whatever that branch needs. The jobs cover acknowledging a purchase, starting
 * interstitial, rewarded, native and bid-video loads, attaching splash and banner views, reporting
 * ecpm or platform codes, and notifying load listeners. Kinds 0 to 13 each have their own branch,
 * and any other value falls through to the AdCallback branch. Callers must pair each kind with
 * arguments of the matching types, because a mismatch only fails with ClassCastException when
 * run() executes, not at construction.
 */
package app.ads3

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.android.billingclient.api.Purchase
import com.anythink.core.api.ATAdInfo
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.maticoo.sdk.core.AbstractAdsManager
import com.maticoo.sdk.utils.event.Event
import com.maticoo.sdk.utils.event.EventReportManager
import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler
import com.mbridge.msdk.out.MBNativeHandler
import com.jalvator.ads.admanager.log.AdLog
import com.jalvator.ads.admanager.log.ThrowableLogHelper
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener
import com.poly.control.Polymerization
import com.tradplus.ads.base.bean.TPAdInfo
import ads.AdCallback
import ad.mediation.BaseAdLoader
import ad.mediation.CacheAdLoader
import app.bidding.BidResult
import app.mintegral.MintegralNativeAd
import app.mintegral.MintegralNativeAdListener
import app.mintegral.MintegralNativeHandlerHolder
import app.mintegral.NativeTrackingListener
import ads.topon.ToponEcpm
import ads.topon.ToponNativeAd
import ads.topon.ToponSplashAdapter
import ads.topon.TopOnBannerAdapter
import app.tradplus.TradplusBannerAdapter
import app.tradplus.TradplusNativeListener
import app.tradplus.TradplusUtils
import ads.admob.wrap.InterstitialLoadCallback
import ads.admob.wrap.RewardedLoadCallback
import ads.admob.wrap.InterstitialAdImpl
import ads.admob.wrap.RewardedAdapter
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.health.luna.CustomApp
import ui.pager.DensityUtils
import poly.ad.core.ADType

class AdTaskRunnable(
    val kind: Int,
    val first: Any,
    val second: Any
) : Runnable {

    override fun run() {
        when (kind) {
            // Acknowledges an in-app purchase, passing the two boolean flags through unchanged.
            0 -> {
                (first as GooglePayManager).acknowledgePurchase(
                    second as Purchase, "inapp",
                    true, false
                )
            }
            1 -> {
                AbstractAdsManager.a(first as AbstractAdsManager, second as View)
            }
            2 -> {
                EventReportManager.a(first as EventReportManager, second as Event)
            }
            3 -> {
                val interstitial = first as InterstitialAdImpl
                val adId = second as String
                // Only exceptions thrown synchronously by load are caught here; results that
                // arrive later go to InterstitialLoadCallback instead.
                try {
                    AdLog.d("third", "[A4G] [插页] 开始加载，adId：$adId")
                    AdManagerInterstitialAd.load(
                        CustomApp.instance.applicationContext,
                        adId,
                        AdManagerAdRequest.Builder().build(),
                        InterstitialLoadCallback(interstitial, adId)
                    )
                } catch (e: Exception) {
                    AdLog.d(
                        "third",
                        StringBuilder("[A4G] [插页] 加载失败，adId：").append(adId).append(" code：-2006 message：")
                            .append(ThrowableLogHelper.exception(e)).toString()
                    )
                    // Reports the exception as error -2006 with sub-code 0, so the adapter records
                    // a failure and nothing escapes run().
                    interstitial.reportErrorDetail(
                        -2006, 0,
                        "load interstitial exception, platformId = 4error : " + ThrowableLogHelper.exception(e)
                    )
                }
            }
            // Unlike kind 3, there is no try/catch here, so anything thrown by RewardedAd.load
            // propagates out of run().
            4 -> {
                val rewarded = first as RewardedAdapter
                val adId = second as String
                AdLog.d("third", "[A4G] [激励] 开始加载，adId：$adId")
                RewardedAd.load(
                    CustomApp.instance.applicationContext,
                    adId,
                    AdManagerAdRequest.Builder().build(),
                    RewardedLoadCallback(rewarded, adId)
                )
            }
            // Creates a fresh native handler for the ad's id. The holder and both listeners are
            // attached before load(), so no callback can arrive before the ad can reach its
            // handler.
            5 -> {
                val mintegral = first as MintegralNativeAd
                val ctx = second as Context
                val properties = MBNativeHandler.getNativeProperties("", mintegral.adId)
                val handler = MBNativeHandler(properties, ctx)
                mintegral.holder = MintegralNativeHandlerHolder(handler)
                handler.setAdListener(MintegralNativeAdListener(mintegral))
                handler.setTrackingListener(NativeTrackingListener(mintegral))
                handler.load()
            }
            6 -> {
                val mintegralVideo = first as MBBidInterstitialVideoHandler
                val bidResult = second as BidResult
                // Loads the video from the payload carried in the bid result.
                mintegralVideo.loadFromBid(bidResult.payload)
            }
            7 -> {
                val rng = first as ToponSplashAdapter
                val activity = second as Activity
                // Shows the splash in the adapter's own container, using the supplied activity.
                rng.splashAd.show(
                    activity,
                    rng.container,
                )
            }
            8 -> {
                val rng = first as TopOnBannerAdapter
                val parent = second as ViewGroup
                // The width fills the parent, and sizeRatio is used unchanged as the height value.
                val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rng.sizeRatio)
                parent.addView(rng.bannerView, lp)
            }
            9 -> {
                val rng = first as ToponNativeAd
                val ad = second as ATAdInfo?
                if (rng.atNative == null || ad == null) {
                    rng.reportEcpm(0.0)
                } else {
                    // The ecpm is stored on the ad before it is reported, so later reads of
                    // rng.ecpm match the reported value.
                    rng.ecpm = ToponEcpm.readEcpmFromAdapter(rng.atNative!!, ad, "d")
                    AdLog.d("third", "[Topon] [原生] 计算ecpm1：" + rng.ecpm)
                    rng.reportEcpm(rng.ecpm)
                }
            }
            10 -> {
                val rng = first as TradplusBannerAdapter
                val container = second as ViewGroup
                AdLog.d("third", StringBuilder("[Tradplus] [Banner] 开始show，adId：").append(rng.adId).toString())
                // A View may have only one parent, and addView throws IllegalStateException if the
                // banner is still attached, so it is detached first.
                if (rng.banner.parent is ViewGroup) {
                    (rng.banner.parent as ViewGroup).removeView(rng.banner)
                }
                rng.banner.showAd()
                // bannerHeight passes through dpToPx before it is used as the layout height.
                val height = DensityUtils.dpToPx(rng.bannerHeight)
                container.addView(rng.banner, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
            }
            11 -> {
                val rng = first as TradplusNativeListener
                val ad = second as TPAdInfo
                // The ad network id from the info is mapped to a platform id before being
                // reported.
                rng.nativeAd.reportCode(TradplusUtils.getPlatformId(ad.adNetworkId))
            }
            12 -> {
                val rng = first as BaseAdLoader<*, *>
                val ad = second as OptAdInfo
                // The safe call does nothing when no listener is set.
                rng.loadListener?.onAdLoadFirst(ad);
            }
            13 -> {
                val rng = first as CacheAdLoader<*, *>
                val ad = second as OptAdInfo
                // Only listeners of the extended type receive this per-instance event, always with
                // success status and a null third argument; plain listeners get nothing.
                if (rng.loadListener is OptAdLoadExListener) {
                    (rng.loadListener as OptAdLoadExListener).onInstanceLoadEnd(OptStatus.STATUS_SUCCESS, ad, null);
                }
            }
            else -> {
                val rng = first as AdCallback
                // The info may be null, in which case platform 0, an empty adId and an ecpm of 0.0
                // are reported.
                val ad = second as OptAdInfo?
                rng.onAdValue(
                    Polymerization.platformOf(ad?.platformId ?: 0),
                    ad?.adId ?: "",
                    ad?.ecpm ?: 0.0
                )
                val type = ADType.All
                // When the info is null, the log receives null as its second argument.
                CalendarHelper.sendPolymerizationLog(
                    "OPEN onAdShowSuccess ",
                    ad?.toString()
                )
            }
        }
    }
}
