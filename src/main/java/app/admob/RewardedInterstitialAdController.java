/*
 * Drives AdMob rewarded interstitials. loadAd picks the unit id and posts a
 * RewardedInterstitialLoadTask to the main looper, and that task's holder fills in the ad, floor
 * price and source ids here. showAd plays the held ad with a reward listener that forwards the
 * reward amount to onUserEarnedReward. release drops the ad, so later shows return false until the
 * next load.
 */
package app.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.AppOpenAdapter;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.util.Map;

import app.bidding.BidResult;
import app.debug.AdPlatformSettings;

/**
 * Loads and shows AdMob rewarded interstitials. The load runs on the main looper (RewardedInterstitialLoadTask); RewardedInterstitialAdHolder hears it and
 * RewardedInterstitialAdCallback the shown ad.
 */
public final class RewardedInterstitialAdController extends AppOpenAdapter<RewardedInterstitialAd> {
    public final String adName = RewardedInterstitialAdController.class.getSimpleName();
    /**
     * Posting through this main-looper handler keeps the SDK's load call on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String adId = "";
    public String adSourceId = "";
    public String adSourceInstanceId = "";
    public int clickCount;
    /**
     * Stays -1 until a load with a positive floor succeeds.
     */
    public double floorPrice = -1;
    public RewardedInterstitialAd rewardedInterstitialAd;

    public RewardedInterstitialAdController(AdStatusListener listener) {
        super(listener);
    }

    @Override
    public final void loadAd(String adUnitId, Map<String, Object> ext) {
        // In test mode for this priority, a fixed test unit replaces the caller's id before the
        // task is posted.
        adId = AdPlatformSettings.isTestMode(priority) ? "ca-app-pub-3940256099942544/5354046379" : adUnitId;
        handler.post(new RewardedInterstitialLoadTask(this, ext));
    }

    @Override
    public final void loadBidAd(String bidToken, BidResult bidResult) {
        // 无需实现
    }

    @Override
    public final boolean showAd(@Nullable Activity activity) {
        AdLog.d("third", "[Admob] [激励式插页] 开始调用show，adId：" + adId);
        if (rewardedInterstitialAd == null || activity == null) {
            return false;
        }
        // Each show starts its click count from zero.
        clickCount = 0;
        rewardedInterstitialAd.show(activity, reward -> onUserEarnedReward(reward.getAmount()));
        return true;
    }

    @Override
    public final void release() {
        rewardedInterstitialAd = null;
    }

    /** The user earned the reward: reported with its amount. */
    public final void onUserEarnedReward(int amount) {
        AdLog.d("third", "[Admob] [激励式插页] 获奖，adId：" + adId);
        reportError(amount);
    }
}
