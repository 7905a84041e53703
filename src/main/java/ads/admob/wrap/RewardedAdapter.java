/*
 * Wraps a Google Mobile Ads RewardedAd for the SplashAdapter base. loadAd records the placement id
 * and posts an AdTaskRunnable with this adapter to the main thread. RewardedLoadCallback later
 * stores the loaded ad in rewardedAd, and RewardedShowCallback clears it once the ad is on screen.
 * showAd therefore succeeds only between a finished load and the next successful show.
 */
package ads.admob.wrap;

import com.jalvator.ads.admanager.log.AdLog;

import android.app.Activity;


import androidx.annotation.Nullable;

import app.ads3.AdTaskRunnable;
import app.bidding.BidResult;
import app.callback.CallbackHandler;

import app.thread.MainThread;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.SplashAdapter;

import java.util.Map;

public final class RewardedAdapter extends SplashAdapter<RewardedAd> {

    public final String TAG = RewardedAdapter.class.getSimpleName();
    /**
     * Written by RewardedLoadCallback on load and nulled by RewardedShowCallback on show and by
     * release(); showAd only reads it.
     */
    public RewardedAd rewardedAd;
    /**
     * Placement id from the latest loadAd call, used for log lines; stays empty until loadAd runs.
     */
    public String adId = "";

    public RewardedAdapter(AdStatusListener listener) {
        super(listener);
    }

    @Override
    public void loadBidAd(String placementId, BidResult bidResult) {
    }

    @Override
    public void release() {
        if (rewardedAd != null) {
            rewardedAd = null;
        }
    }

    @Override
    public void loadAd(String placementId, @Nullable Map<String, Object> mediaExtraMap) {
        adId = placementId;
        // The task gets the adapter and placement id, and it runs on the main thread whatever
        // thread called loadAd.
        MainThread.getInstance().runOnMainThread(new AdTaskRunnable(4, this, placementId));
    }

    @Override
    public boolean showAd(@Nullable Activity activity) {
        AdLog.d("third", new StringBuilder("[A4G] [激励] 开始调用show，adId：").append(adId).toString());
        // A null ad means either not loaded yet or already shown. A null activity also gives
        // false, so the caller learns nothing was shown.
        if (rewardedAd != null && activity != null) {
            AdLog.d("third", new StringBuilder("[A4G] [激励] 开始show，adId：").append(adId).toString());
            // The SDK calls the CallbackHandler built around this adapter, separate from the
            // FullScreenContentCallback set at load time.
            rewardedAd.show(activity, new CallbackHandler(this, 4));
            return true;
        }
        return false;
    }

    /** The user earned the reward: reported with its amount. */
    public void onUserEarnedReward(int amount) {
        reportError(amount);
    }
}
