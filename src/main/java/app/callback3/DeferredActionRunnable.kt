/*
 * Runs one deferred job chosen by kind, reading its inputs by casting target and argument. The
 * jobs cover a screen's shared-element transition, a comment box, revenue-level bookkeeping, ad
 * loads, eCPM and network-code reports, and a cache loader's first-load callback. No job shares
 * state with another; each works only on the two objects passed in and on the stores or SDKs it
 * calls.
 */
package app.callback3

import ad.mediation.CacheAdLoader
import ads.admob.wrap.NativeAdImpl
import ads.admob.wrap.NativeAdListener
import ads.topon.TopOnInterstitialAdapter
import ads.topon.ToponEcpm
import ads.topon.ToponSplashAdapter
import android.content.Context
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.TransitionSet
import android.view.View
import androidx.core.view.ViewCompat
import app.adenv.AdEnv
import app.adsdk.AdSdkHelper
import app.bidding.BidResult
import app.mintegral.MintegralNativeAd
import app.mintegral.MintegralNativeAdListener
import app.mintegral.MintegralNativeHandlerHolder
import app.mintegral.NativeTrackingListener
import app.prefs.PrefHelper
import app.revenue.RevenueStore
import app.tradplus.TradplusInterstitialListener
import app.tradplus.TradplusSplashAdListener
import app.tradplus.TradplusUtils
import app.tradplus.TradplusVideoListener
import com.anythink.core.api.ATAdInfo
import com.appsky.calendar.periodtracker.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.health.luna.CustomApp
import com.health.luna.business.sleep.SleepFaqDetailActivity
import com.health.luna.databinding.ActivitySleepFaqDetailBinding
import com.health.luna.ui.widget.CommentInputView
import com.health.luna.utils.LogUtil
import com.jalvator.ads.ad.model.AdPaid
import com.jalvator.ads.admanager.log.AdLog
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBNativeHandler
import com.tradplus.ads.base.bean.TPAdInfo
import config.AdConfigManager

/**
 * One Runnable for many deferred jobs. Kind picks the job, and target and argument must have the
 * types that job casts them to, or run throws ClassCastException. The tree makes kinds 0, 8, 14
 * to 22; any other kind takes the CacheAdLoader branch (24).
 */
class DeferredActionRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val binding = target as ActivitySleepFaqDetailBinding
                val activity = argument as SleepFaqDetailActivity
                // The transition targets the background image of the first list item, so the job
                // returns before any transition is set if the layout manager, the item at position
                // 0 or its iv_bg view is missing.
                val manager = binding.recyclerView.layoutManager ?: return
                val firstView = manager.findViewByPosition(0)
                val imageView = firstView?.findViewById<View>(R.id.iv_bg)
                if (imageView == null) return

                LogUtil.debugWithTag("ActivitySleepFaqDetailBinding transition", "FloLog")

                // The name is the fixed prefix plus the entity id; a null entity puts the text
                // null in its place, as Kotlin string concatenation does.
                ViewCompat.setTransitionName(imageView, "transitionName" + activity.entity?.id)

                activity.window.enterTransition = Fade()
                activity.window.exitTransition = Fade()

                // Bounds and transform changes run together and only on the image view, and the
                // same set serves both shared-element enter and exit.
                val transition = TransitionSet().apply {
                    addTransition(ChangeBounds())
                    addTransition(ChangeTransform())
                    addTarget(imageView)
                }
                activity.window.sharedElementEnterTransition = transition
                activity.window.sharedElementExitTransition = transition
                activity.window.sharedElementEnterTransition?.addListener(SharedTransitionListener())
                // Called last so the postponed enter animation resumes with the transitions and
                // listener already in place.
                activity.startPostponedEnterTransition()
            }

            8 -> {
                val text = target as String? // a comment box opened without a hint passes null
                CommentInputView.applyText(text, argument as CommentInputView)
            }

            14 -> {
                val context = target as Context
                val ad = argument as AdPaid
                try {
                    AdSdkHelper.prepare(context)
                    val paidValue = ad.bigDecimalPaid_value
                    try {
                        // A failure while reading or storing the new total is ignored, and the
                        // level check below still runs on whatever total is stored.
                        val totalRevenue = RevenueStore.getTotalRevenue(context)
                        PrefHelper.putString(context, RevenueStore.getTotalRevenueKey(), totalRevenue.add(paidValue).toString())
                    } catch (_: Exception) {
                    }
                    // Levels are thresholds checked in list order; the first one the total meets
                    // gives level size minus its index. With levels [10.0, 5.0, 1.0] and a total
                    // of 6.0, index 1 matches and the level is 2; a total under every threshold
                    // leaves -1 and the job ends.
                    val levels = AdConfigManager.getInstance().config?.revenueLevels
                    if (levels != null && levels.isNotEmpty()) {
                        // The total is read again after the update, so it includes this payment.
                        val revenue = RevenueStore.getTotalRevenue(context).toDouble()
                        val size = levels.size
                        var level = -1
                        for (index in 0 until size) {
                            if (revenue >= levels[index]) {
                                level = size - index
                                break
                            }
                        }
                        if (level < 0) return
                        // A missing stored level counts as 0, and a new level is written only when
                        // it is higher than the stored one, so this job only ever raises it.
                        var current = PrefHelper.getInt(context, AdEnv.keyPrefix + "_topx_level") ?: 0
                        if (current >= level) return
                        // counts up to the new level without further work
                        while (++current <= level) {
                        }
                        PrefHelper.putInt(context, level, AdEnv.keyPrefix + "_topx_level")
                    }
                } catch (_: Throwable) {
                }
            }

            15 -> {
                val impl = target as NativeAdImpl
                val adId = argument as String
                // The load uses the application context wrapper rather than an activity, and the
                // native-ad callback and the listener both get the same impl and adId so results
                // route back to that ad.
                val context = CustomApp.getContextWrapper()
                val loader = AdLoader.Builder(context, adId)
                    .forNativeAd(androidx.camera.core.processing.e(25, impl, adId))
                    .withAdListener(NativeAdListener(impl, adId))
                    .build()
                AdLog.d("third", "[A4G] [\u539f\u751f] \u5f00\u59cb\u52a0\u8f7d\uff0cadId\uff1a" + adId)
                // A default ad manager request with no extra settings starts the load.
                loader.loadAd(AdManagerAdRequest.Builder().build())
            }

            16 -> {
                val handler = target as MBBidNewInterstitialHandler
                val result = argument as BidResult
                // The interstitial is loaded from the bid payload rather than by a plain ad-unit
                // request.
                handler.loadFromBid(result.payload)
            }

            17 -> {
                val mintegral = target as MintegralNativeAd
                val result = argument as BidResult
                // The bidding form of the plain native load (AdTaskRunnable kind 5): the handler
                // loads from the bid payload.
                val properties = MBNativeHandler.getNativeProperties("", mintegral.adId)
                val handler = MBBidNativeHandler(properties, CustomApp.getContextWrapper())
                // The handler is kept on the ad, and both listeners are attached before bidLoad so
                // callbacks from the load reach this ad.
                mintegral.holder = MintegralNativeHandlerHolder(handler)
                handler.setAdListener(MintegralNativeAdListener(mintegral))
                handler.setTrackingListener(NativeTrackingListener(mintegral))
                handler.bidLoad(result.payload)
            }

            18 -> {
                val owner = target as ToponSplashAdapter
                val info = argument as ATAdInfo?
                val ad = owner.splashAd
                // The eCPM is read only when both the splash ad and the ad info are present;
                // otherwise 0.0 is reported and fallbackEcpm keeps its old value.
                if (ad != null && info != null) {
                    owner.fallbackEcpm = ToponEcpm.readEcpmFromAdapter(ad, info, "c")
                    owner.reportEcpm(owner.fallbackEcpm)
                } else {
                    owner.reportEcpm(0.0)
                }
            }

            19 -> {
                val owner = target as TopOnInterstitialAdapter
                val info = argument as ATAdInfo?
                val ad = owner.interstitialAd
                // Same rule as kind 18 for the interstitial: the eCPM is stored in ecpm before it
                // is reported, or 0.0 is reported when the ad or the info is missing.
                if (ad != null && info != null) {
                    owner.ecpm = ToponEcpm.readEcpmFromAdapter(ad, info, "f")
                    owner.reportEcpm(owner.ecpm)
                } else {
                    owner.reportEcpm(0.0)
                }
            }

            20 -> {
                val splashListener = target as TradplusSplashAdListener
                val info = argument as TPAdInfo
                // The load is reported with the platform id of the network that filled it.
                splashListener.adapter.reportCode(TradplusUtils.getPlatformId(info.adNetworkId))
            }

            21 -> {
                val interstitialListener = target as TradplusInterstitialListener
                val info = argument as TPAdInfo
                // Same report as kind 20, sent to the interstitial ad.
                interstitialListener.interstitialAd.reportCode(TradplusUtils.getPlatformId(info.adNetworkId))
            }

            22 -> {
                val videoListener = target as TradplusVideoListener
                val info = argument as TPAdInfo
                // Same report as kind 20, sent to the video ad.
                videoListener.ad.reportCode(TradplusUtils.getPlatformId(info.adNetworkId))
            }

            else -> {
                // Every unlisted kind lands here, so target must be a CacheAdLoader; a null info
                // is passed on as is, and nothing happens when the loader has no listener.
                val loader = target as CacheAdLoader<*, *>
                val info = argument as OptAdInfo?
                loader.loadListener?.onAdLoadFirst(info)
            }
        }
    }
}
