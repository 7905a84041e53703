/*
 * Keeps one OptInterstitial per placement key, loads them on request and shows the ready one with
 * the highest ecpm. loadAd creates or reuses the entry for the joined ids and registers this
 * manager as its load listener; load results are only logged. showAd, getMaxEcpm and getPlatform
 * rank entries the same way, scoring an ad whose isReady() is null as -1.0. Show events reach the
 * caller's AdCallback through InterstitialShowListener, and Admob pingbacks are posted to the main
 * thread through mainHandler.
 */
package ad.appopen

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.jalvator.ads.optAdApi.ad.OptInterstitial
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import com.jalvator.ads.optAdApi.listener.OptAdShowListener
import com.poly.control.Polymerization
import ads.AdCallback
import app.ads2.AdContainer
import adapter.AdAdapter
import poly.ad.core.ADType
import poly.ad.model.Platform
import util.IdUtils

class InterstitialManager : AdAdapter, OptAdLoadListener {
  /**
   * Keyed by the string IdUtils.joinIds builds from the requested ids, so the same ids always map
   * to the same interstitial.
   */
  @JvmField
  val adsByPlacement = HashMap<String, OptInterstitial>()
  /**
   * Main-looper handler that onAdmobPingBack uses to post its task.
   */
  @JvmField
  val mainHandler = Handler(Looper.getMainLooper())

  /**
   * Counts loads that have completed, whereas isReady asks whether any ad returns non-null from
   * isReady().
   */
  override fun hasAds(): Boolean {
    if (adsByPlacement.isEmpty()) {
      return false
    }

    // only the ads whose load has completed
    val filterResults = adsByPlacement.filter {
      it.value.isLoadComplete()
    }
    val avaiableCached = filterResults.isNotEmpty()
    return avaiableCached
  }


  /**
   * Returns -1.0 when the map is empty, when the placement has no entry, or when no candidate is
   * ready; for example, a ready ad at 1.5 next to an unready one gives 1.5.
   */
  override fun getMaxEcpm(placement: String?): Double {
    if (adsByPlacement.isEmpty()) {
      return -1.0
    }
    if (placement != null) {
      return adsByPlacement.filter { it.key == placement }.values.maxOfOrNull {
        it.isReady()?.ecpm ?: -1.0
      } ?: -1.0
    }
    // maxOf cannot throw here because the empty case returned above.
    val i = adsByPlacement.values.maxOf {
      it.isReady()?.ecpm ?: -1.0
    }
    return i
  }

  override fun cannotConcurrencyLoadByPlacementIsLoading() {
    Polymerization.logMessage("INTER cannotConcurrencyLoadByPlacementIsLoading")
  }

  override fun showAd(
    context: Activity,
    sceneId: String,
    sceneType: ADType,
    placement: String?,
    callback: AdCallback,
    container: AdContainer?,
    skipShouldShow: Boolean
  ) {
    with(adsByPlacement) {
      // Unready ads score -1.0, so any ready ad wins; with a ready ad at 0.8 and an unready one,
      // the 0.8 entry is picked.
      val maxByOrNull = if (placement == null) {
        maxByOrNull { it.value.isReady()?.ecpm ?: -1.0 }
      } else {
        Polymerization.logMessage("INTER 显示指定广告位:$placement")
        this.filter { it.key == placement }.maxByOrNull { it.value.isReady()?.ecpm ?: -1.0 }
      }


      // The winner can still be unready when every candidate scored -1.0, so readiness is checked
      // again.
      if (maxByOrNull != null && maxByOrNull.value.isReady() != null) {
        // Callers that already ran preShow pass skipShouldShow to avoid calling shouldShow twice.
        if (!skipShouldShow) {
          maxByOrNull.value.shouldShow(sceneId)
        }
        maxByOrNull.value.show(
          context,
          sceneId,
          Polymerization.toSceneType(sceneType),
          InterstitialShowListener(callback, this@InterstitialManager)
        )
      } else {
        // With nothing to show, the callback gets onStart, the same call it gets from
        // onAdShowFailed.
        callback.onStart()
      }

    }
  }

  override fun preShow(sceneId: String) {
    // The return inside forEach leaves preShow after the first entry, so only that entry receives
    // shouldShow.
    adsByPlacement.entries.forEach {
      it.value.shouldShow(sceneId)
      return
    }
  }

  override fun loadAd(context: Application, ids: Array<String>, preload: Boolean) {
    val placement = IdUtils.joinIds(ids)

    // Reuses an existing instance, so repeated loads for the same ids go to one object.
    if (adsByPlacement[placement] == null) {
      adsByPlacement[placement] = OptInterstitial(placement)
    }

    val interstitial = adsByPlacement[placement]
    interstitial?.apply {
      // Exceptions from the load are swallowed; the log below is still sent.
      try {
        this.loadAd(preload, this@InterstitialManager)
      } catch (e: java.lang.Exception) {
      }

      CalendarHelper.sendPolymerizationLog("load inter ", placement)
    }
  }

  /**
   * Uses the same ecpm ranking as showAd; null when nothing matches or the best entry is not
   * ready.
   */
  override fun getPlatform(placement: String?): Platform? {
    return adsByPlacement.entries
        .filter { placement == null || it.key == placement }
        .maxByOrNull { it.value.isReady()?.ecpm ?: -1.0 }?.value?.isReady()?.platformId
        ?.let { Polymerization.platformOf(it) }
  }

  override fun isReady(): Boolean {
    if (adsByPlacement.isEmpty()) {
      return false
    }
    return adsByPlacement.entries
        .filter { it.value.isReady() != null }
        .isNotEmpty()
  }

  class InterstitialShowListener(
    @JvmField val callback: AdCallback,
    @JvmField val manager: InterstitialManager
  ) : OptAdShowListener {

    override fun onAdClicked(adInfo: OptAdInfo?) {
      // A missing adInfo is looked up as platform id 0.
      val platform = Polymerization.platformOf(adInfo?.platformId ?: 0)
      callback.onPlatformReady(platform)
      CalendarHelper.sendPolymerizationLog("INTER onAdClicked ", adInfo?.toString())

    }

    override fun onAdClose(adInfo: OptAdInfo?) {
      callback.setMuted(true)
    }

    override fun onAdReward(adInfo: OptAdInfo?, amount: Int) {

    }

    override fun onAdShowFailed(adInfo: OptAdInfo?, error: OptAdError?) {
      callback.onStart()
      Polymerization.logMessage("INTER onAdShowFailed info:${adInfo?.toString()} error:${error?.errorMsg}")
    }

    override fun onAdShowSuccess(adInfo: OptAdInfo?) {
      // Admob shows are skipped here; they are reported through onAdmobPingBack instead.
      if (adInfo?.isAdmob() != true) {
        val platform = Polymerization.platformOf(adInfo?.platformId ?: 0)
        val adId = adInfo?.adId.orEmpty()
        val ecpm = adInfo?.ecpm ?: 0.0
        callback.onAdClicked(platform, adId, ecpm)
        CalendarHelper.sendPolymerizationLog("INTER onAdShowSuccess ", adInfo?.toString())

      }

    }

    override fun onAdmobPingBack(adInfo: OptAdInfo?) {
      if (adInfo != null) {
        if (adInfo?.isAdmob() == true) {
          manager.mainHandler.post(
              InterRewardShowTask(callback, adInfo, 0)
          )
        }
      }
    }
  }

  /**
   * Only logs the outcome; readiness is read later through isReady() on each ad.
   */
  override fun onAdLoadEnd(result: OptStatus?, adInfo: OptAdInfo?, adError: OptAdError?) {
    when (result) {
      OptStatus.STATUS_SUCCESS -> {
        Polymerization.logMessage("INTER onAdLoadResult adId:${adInfo?.adId} ecpm:${adInfo?.ecpm}")
      }
      else -> {
        CalendarHelper.sendPolymerizationLog("INTER onAdLoadResult error ", adError?.errorMsg)
      }
    }
  }

  override fun onAdLoadFirst(adInfo: OptAdInfo?) {
    CalendarHelper.sendPolymerizationLog("INTER onAdLoadFirst ", adInfo?.toString())
  }


}
