/*
 * Drives AdMob rewarded ads for the ad manager. loadAd picks the unit id and posts a
 * RewardedLoadTask to the main looper, and that task's holder stores the loaded ad, floor price
 * and source ids back in the public fields here. showAd plays the stored ad only while one is
 * held, and release drops it.
 */
package app.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.SplashAdapter;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Map;

import app.bidding.BidResult;
import app.callback.CallbackHandler;
import app.debug.AdPlatformSettings;

/**
 * Loads and shows AdMob rewarded ads. The load runs on the main looper (RewardedLoadTask); RewardedAdHolder hears it and
 * RewardedAdCallback the shown ad.
 */
public final class RewardedAdController extends SplashAdapter<RewardedAd> {
    public final String adName = RewardedAdController.class.getSimpleName();
    /**
     * Loads are posted through this handler so the SDK's load call runs on the main thread,
     * whatever thread calls loadAd.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String adId = "";
    public String adSourceId = "";
    public String adSourceInstanceId = "";
    public int clickCount;
    /**
     * Stays -1 until a load with a positive floor succeeds, and a failed load leaves the last
     * value in place.
     */
    public double floorPrice = -1;
    public RewardedAd rewardedAd;

    public RewardedAdController(AdStatusListener listener) {
        super(listener);
    }

    @Override
    public final void loadAd(String adUnitId, Map<String, Object> ext) {
        // In test mode for this priority, a fixed test unit replaces the caller's id. adId is set
        // before the post, so the task reads the chosen id.
        adId = AdPlatformSettings.isTestMode(priority) ? "ca-app-pub-3940256099942544/5224354917" : adUnitId;
        handler.post(new RewardedLoadTask(this, ext));
    }

    @Override
    public final void loadBidAd(String bidToken, BidResult bidResult) {
        // 无需实现
    }

    @Override
    public final boolean showAd(@Nullable Activity activity) {
        AdLog.d("third", "[Admob] [激励] 开始调用show，adId：" + adId);
        if (rewardedAd == null || activity == null) {
            return false;
        }
        clickCount = 0;
        rewardedAd.show(activity, new CallbackHandler(this, 5));
        return true;
    }

    @Override
    public final void release() {
        rewardedAd = null;
    }

    /** The user earned the reward: reported with its amount. */
    public final void onUserEarnedReward(int amount) {
        AdLog.d("third", "[Admob] [激励] 获奖，adId：" + adId);
        reportError(amount);
    }
}
