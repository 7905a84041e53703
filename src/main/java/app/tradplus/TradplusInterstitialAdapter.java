/*
 * Adapter over a TradPlus TPInterstitial that follows the banner adapter's load path: loadAd
 * either loads directly or goes through InterstitialLoadTask to fetch a strategy first. Unlike the
 * banner, one TPInterstitial is created on the first load and reused, and its listeners and
 * strategy are set only then. Readiness decides both expiry and showing. The loaded-id mark on
 * platform 22 is removed whenever the ad is found not ready.
 */
package app.tradplus;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.RewardedAdapter;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import java.util.Map;

import app.bidding.BidResult;
import executor.TaskExecutor;
import com.health.luna.CustomApp;
import manager.AdActualManager;

public final class TradplusInterstitialAdapter extends RewardedAdapter<TPInterstitial> {
    public final String tag = TradplusInterstitialAdapter.class.getSimpleName();
    public TPInterstitial interstitial;
    public String adId = "";

    public TradplusInterstitialAdapter(AdStatusListener adStatusListener) {
        super(adStatusListener);
    }

    @Override
    public final void loadAd(String adId, Map<String, Object> extraMap) {
        CustomApp.getContextWrapper();
        // When TradplusUtils.isLoadedAdId reports false, the strategy read runs on TaskExecutor;
        // otherwise load runs at once on the calling thread with no strategy.
        if (!TradplusUtils.isLoadedAdId(adId)) {
            TaskExecutor.execute(new InterstitialLoadTask(this, adId, extraMap));
        } else {
            load(adId, null);
        }
    }

    public final void load(String adId, String strategy) {
        this.adId = adId;
        AdLog.d("third", "[Tradplus] [插页] 开始加载，adId：" + adId);
        Context context = CustomApp.getContextWrapper();
        // The instance is bound to the ad id and strategy of the first load; later calls only
        // clear a stale mark and request another load on it.
        if (interstitial == null) {
            interstitial = new TPInterstitial(context, adId);
            if (null != strategy) {
                AdLog.d("third", "[Tradplus] [插页] 设置预置策略，adId：" + adId + ", size：" + strategy.length());
                interstitial.setDefaultConfig(strategy);
            }

            // Clears an old loaded mark for this id, so the coming onAdLoaded is not refused as a
            // duplicate.
            if (!interstitial.isReady()) {
                removeLoadedAdId6();
            }

            interstitial.setAutoLoadCallback(true);
            interstitial.setAdListener(new TradplusInterstitialListener(this, adId));
            interstitial.setAllAdLoadListener(new TradplusInterstitialBidding(this, adId));
        } else {
            if (!interstitial.isReady()) {
                removeLoadedAdId6();
            }
        }
        interstitial.loadAd();
    }

    @Override
    public final boolean isAdExpired() {
        if (null != interstitial) {
            // The ad counts as expired unless an instance exists and reports ready; the loaded
            // mark is dropped in each expired case.
            final boolean isReady = interstitial.isReady();
            if (!isReady) {
                removeLoadedAdId6();
            }
            return !isReady;
        } else {
            removeLoadedAdId6();
            return true;
        }
    }

    @Override
    public final void onExpired() {
        removeLoadedAdId6();
    }

    @Override
    public final void release() {
        if (null != interstitial) {
            interstitial.onDestroy();
            interstitial = null;
        }
    }

    @Override
    public final boolean showAd(@Nullable Activity activity) {
        AdLog.d("third", new StringBuilder("[Tradplus] [插页] 开始调用show，adId：").append(adId).toString());
        boolean ret = false;
        // Shows only a ready ad and passes an empty string as the second argument; the return
        // value tells whether showAd was called.
        if (null != interstitial && interstitial.isReady()) {
            AdLog.d("third", new StringBuilder("[Tradplus] [插页] 开始show，adId：").append(adId).toString());
            ret = true;
            interstitial.showAd(activity, "");
        }
        return ret;
    }

    @Override
    public final void loadBidAd(String s, BidResult bidResult) {
    }

    public final void removeLoadedAdId6() {
        final AdPlatform platform = AdActualManager.getInstance().getPlatform(22);
        if (platform instanceof TradplusPlatform) {
            ((TradplusPlatform) platform).removeLoadedAdId(adId);
        }
    }
}
