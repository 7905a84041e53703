/*
 * Background half of a reward load: reads strategy text for the ad id through
 * TradplusUtils.readStrategy, then posts a RewardLoadRetry so the ad is built on the main thread.
 */
package app.tradplus;

import android.content.Context;
import com.health.luna.CustomApp;
import app.thread.MainThread;

import java.util.Map;

public final class RewardLoadTask implements Runnable {

    public final String adId;

    public final Map extras;
    public final TradplusRewardAd owner;

    public RewardLoadTask(TradplusRewardAd rewardAd, String adId, Map extras) {
        this.owner = rewardAd;
        this.adId = adId;
        this.extras = extras;
    }

    @Override
    public final void run() {
        Context context = CustomApp.getContextWrapper();
        String config = TradplusUtils.readStrategy(context, adId);
        // A null config is passed on unchanged, and the load then skips setDefaultConfig.
        MainThread.getInstance().runOnMainThread(new RewardLoadRetry(this, config));
    }
}
