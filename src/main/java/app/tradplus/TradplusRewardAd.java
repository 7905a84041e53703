/*
 * Rewarded ad adapter for TradPlus with the same two-step load as the native adapter.
 * loadAd(String, Map) sends unmarked ids through RewardLoadTask, which reads strategy text in the
 * background and reaches loadAd(String, String) on the main thread; ids already marked load at
 * once with a null config. Unlike the native adapter, it keeps one TPReward across loads and sets
 * config and listeners only when that instance is created. The platform 22 loaded-id entry is
 * cleared whenever the ad is missing or not ready.
 */
package app.tradplus;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.Nullable;
import app.bidding.BidResult;
import com.health.luna.CustomApp;
import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.SplashAdapter;
import com.tradplus.ads.open.reward.TPReward;
import executor.TaskExecutor;
import manager.AdActualManager;

import java.util.Map;

public final class TradplusRewardAd extends SplashAdapter<TPReward> {

    public TPReward rewardAd;

    public String adId = "";

    public final String tag = TradplusRewardAd.class.getSimpleName();

    public TradplusRewardAd(AdStatusListener listener) {
        super(listener);
    }

    @Override
    public final void release() {
        if (rewardAd != null) {
            rewardAd.onDestroy();
            rewardAd = null;
        }
    }

    @Override
    public final boolean isAdExpired() {
        if (rewardAd != null) {
            if (!rewardAd.isReady()) {
                releaseLoadedAdId();
                return true;
            }
            return false;
        }
        releaseLoadedAdId();
        return true;
    }

    @Override
    public final void loadAd(String adId, Map<String, Object> map) {
        CustomApp.getContextWrapper();
        // Unmarked ids take the background strategy read; ids already marked skip it and load with
        // a null config.
        if (!TradplusUtils.isLoadedAdId(adId)) {
            TaskExecutor.execute(new RewardLoadTask(this, adId, map));
            return;
        }
        loadAd(adId, (String) null);
    }

    @Override
    public final void loadBidAd(String adId, BidResult bidResult) {

    }

    @Override
    public final void onExpired() {
        releaseLoadedAdId();
    }

    @Override
    public final boolean showAd(@Nullable Activity activity) {
        AdLog.d("third", "[Tradplus] [激励] 开始调用show，adId：" + adId);
        // Show happens only when an instance exists and is ready. activity is passed through even
        // if it is null.
        if (rewardAd != null && rewardAd.isReady()) {
            AdLog.d("third", "[Tradplus] [激励] 开始show，adId：" + adId);
            rewardAd.showAd(activity, "");
            return true;
        }
        return false;
    }

    public final void loadAd(String adId, String config) {
        this.adId = adId;
        AdLog.d("third", "[Tradplus] [激励] 开始加载，adId：" + adId);
        Context context = CustomApp.getContextWrapper();
        // Config and listeners are applied only on first creation; later calls ignore config and
        // reload the existing instance.
        if (rewardAd == null) {
            rewardAd = new TPReward(context, adId);

            if (config != null) {
                AdLog.d("third", "[Tradplus] [激励] 设置预置策略，adId：" + adId + ", size：" + config.length());
                rewardAd.setDefaultConfig(config);
            }
            // Clearing the id before loading keeps the coming load callback from being rejected as
            // a duplicate.
            if (!rewardAd.isReady()) {
                releaseLoadedAdId();
            }
            rewardAd.setAutoLoadCallback(true);

            rewardAd.setAdListener(new TradplusRewardListener(this, adId));
            rewardAd.setAllAdLoadListener(new TradplusRewardLoadListener(this, adId));
        } else {
            if (!rewardAd.isReady()) {
                releaseLoadedAdId();
            }
        }
        // Reached from both branches, so a new or a reused instance loads again.
        rewardAd.loadAd();
    }

    /**
     * Removes the most recent adId from the platform 22 loaded set; nothing happens if that
     * platform is absent or is not a TradplusPlatform.
     */
    public final void releaseLoadedAdId() {
        AdPlatform adPlatform = AdActualManager.getInstance().getPlatform(22);
        if (adPlatform instanceof TradplusPlatform) {
            ((TradplusPlatform) adPlatform).removeLoadedAdId(adId);
        }
    }
}
