package ad.appopen

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.jalvator.ads.optAdApi.ad.OptReward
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

/**
 * Keeps one OptReward per joined placement id and serves as the load listener for all of them;
 * showing picks the entry whose ready ad has the highest ecpm.
 */
class RewardAdManager : AdAdapter, OptAdLoadListener {
    /**
     * Keyed by the string IdUtils.joinIds builds from the id array, so loading the same ids again
     * reuses the existing entry.
     */
    private val rewards = HashMap<String, OptReward>()
    /**
     * ShowListener uses this handler to post InterRewardShowTask onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun loadAd(context: Application, ids: Array<String>, test: Boolean){
        val placement = IdUtils.joinIds(ids)
        // Creates the entry only on first use of this placement; later calls reload the same
        // OptReward.
        if (rewards[placement] == null){
            rewards[placement] = OptReward(placement)
        }
        val reward = rewards[placement]
        if (reward != null) {
            // Any exception from loadAd is caught and dropped, and the load log below is still
            // sent.
            try {
                reward.loadAd(test, this)
            }catch (e: Exception){

            }
            CalendarHelper.sendPolymerizationLog("load reward ",placement)
        }
    }

    // True once some entry's load has completed
    override fun hasAds(): Boolean = rewards.isNotEmpty() && rewards.filter { it.value.isLoadComplete() }.isNotEmpty()

    override fun getMaxEcpm(placement: String?): Double {
        // The maximum covers every entry, whatever placement is passed.
        if (rewards.isEmpty()){
            return -1.0
        }
        // An entry with no ready ad counts as -1.0. For example, ready ecpms of 0.8 and none give
        // 0.8, and no ready entries give -1.0.
        return rewards.values.map { it.isReady()?.ecpm?:-1.0 }.maxOrNull()?:-1.0
    }

    override fun isReady():Boolean{
        // Ready means at least one entry's isReady returns ad info.
        return rewards.isNotEmpty() && rewards.filter { it.value.isReady() !=null  }.isNotEmpty()
    }

    override fun cannotConcurrencyLoadByPlacementIsLoading(){
        Polymerization.logMessage("REWARD cannotConcurrencyLoadByPlacementIsLoading")
    }
    override fun getPlatform(placement: String?): Platform? {
        // A null placement matches every entry.
        val data = rewards.filter { placement == null ||it.key == placement }

        // Takes the entry with the highest ready ecpm. If even that entry has no ready info, the
        // method returns null.
        data.maxByOrNull { it.value.isReady()?.ecpm?:-1.0 }?.value?.isReady()?.let {
            return Polymerization.platformOf(it.platformId)
        }
        return null
    }

    override fun preShow(sceneId: String) {
        // Applies shouldShow only to the first entry in the map's iteration order.
        rewards.values.firstOrNull()?.shouldShow(sceneId)
    }
    override fun showAd(context: Activity, sceneId: String, sceneType: ADType, anyThreadKey: String?,callback: AdCallback, adContainer: AdContainer?, forceShow: Boolean){
        // Unready entries rank at -1.0, so any ready ad beats them. Ties go to the first entry in
        // iteration order.
        val bestReward = rewards.maxByOrNull { it.value.isReady()?.ecpm?:-1.0 }
        val adInfo = bestReward?.value?.isReady()
        // When no ad is ready, the callback gets onStart and nothing is shown.
        if (bestReward == null || adInfo == null) {
            callback.onStart()
            return
        }
        // forceShow skips the shouldShow call for the scene.
        if (!forceShow){
            bestReward.value.shouldShow(sceneId)
        }
        // Each show gets a new ShowListener, so isRewarded starts false every time.
        bestReward.value.show(context, sceneId, Polymerization.toSceneType(sceneType),
            ShowListener(callback,this)
        )
    }

    override fun onAdLoadFirst(info: OptAdInfo?) {
        CalendarHelper.sendPolymerizationLog("REWARD onAdLoadFirst ", info?.toString())
    }
    override fun onAdLoadEnd(status: OptStatus?, info: OptAdInfo?, error: OptAdError?) {
        // Only a success status logs the ad id and ecpm; any other status sends the error message.
        if (status == OptStatus.STATUS_SUCCESS) {
            Polymerization.logMessage("REWARD onAdLoadResult adId:${info?.adId} ecpm:${info?.ecpm}")
        } else {
            CalendarHelper.sendPolymerizationLog("REWARD onAdLoadResult error ", error?.errorMsg)

        }
    }

    /**
     * Forwards the events of a single show to the AdCallback.
     */
    class ShowListener(
        private val callback: AdCallback,
        private val rewardAdManager: RewardAdManager
    ): OptAdShowListener {
        /**
         * Set by onAdReward and passed to setMuted, so the caller learns whether the reward was
         * earned.
         */
        private var isRewarded = false

        override fun onAdShowFailed(info: OptAdInfo?, error: OptAdError?) {
            // onStart is also what showAd calls when no ad is ready.
            callback.onStart()
            Polymerization.logMessage("REWARD onAdShowFailed info:${info?.toString()} error:${error?.errorMsg}")
        }

        override fun onAdReward(info: OptAdInfo?, rewardAmount: Int) {
            isRewarded = true
            callback.onAdValue(Polymerization.platformOf(info?.platformId?:0), info?.adId?:"", info?.ecpm?:0.0)
        }

        override fun onAdClicked(info: OptAdInfo?) {
            callback.onPlatformReady(Polymerization.platformOf(info?.platformId?:0))

            CalendarHelper.sendPolymerizationLog("REWARD onAdClicked ", info?.toString())
        }

        override fun onAdShowSuccess(info: OptAdInfo?) {
            // Non-AdMob ads report here. AdMob ads are reported through onAdmobPingBack instead.
            if (info?.isAdmob !=true){
                callback.onAdClicked(Polymerization.platformOf(info?.platformId?:0), info?.adId?:"", info?.ecpm?:0.0)
                CalendarHelper.sendPolymerizationLog("REWARD onAdShowSuccess ", info?.toString())
            }

        }

        override fun onAdmobPingBack(info: OptAdInfo?) {
            if (info?.isAdmob == true) {
                // Posting to the main looper runs the task on the main thread, whichever thread
                // delivers the pingback.
                rewardAdManager.mainHandler.post(InterRewardShowTask(callback, info,1))
            }
        }

        override fun onAdClose(info: OptAdInfo?) {
            // Passes false if onAdReward never fired during this show.
            callback.setMuted(isRewarded)

        }

    }

}
