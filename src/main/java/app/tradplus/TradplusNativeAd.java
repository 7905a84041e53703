/*
 * Native ad adapter for TradPlus. loadAd(String, Map) either sends the ad id to NativeLoadTask,
 * which reads strategy text in the background and comes back to loadAd(String, String) on the main
 * thread, or calls that overload at once with no config. The string overload builds a new
 * TPNative, attaches TradplusNativeListener and TradplusNativeBidding, and starts loading. The ad
 * id's entry in the platform 22 loaded set is cleared on expiry, when a readiness check fails and
 * before a load of an ad that isn't ready.
 */
package app.tradplus;

import adview.AdShowParams;
import android.content.Context;
import app.bidding.BidResult;
import com.health.luna.CustomApp;
import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.ExpressAdapter;
import com.jalvator.ads.optActualAd.impl.ExtendedAdListener;
import com.tradplus.ads.open.nativead.TPNative;
import executor.TaskExecutor;
import manager.AdActualManager;

import java.util.Map;

public final class TradplusNativeAd extends ExpressAdapter<TPNative> {

    public TPNative nativeAd;

    public String adId = "";

    public TradplusNativeAd(ExtendedAdListener listener) {
        super(listener);
    }


    @Override
    public final void release() {
        if (nativeAd != null) {
            nativeAd.onDestroy();
            nativeAd = null;
        }
    }

    @Override
    public final boolean isAdExpired() {
        // Always returns false. When the ad is missing or not ready, the only effect is that the
        // loaded-id entry is cleared.
        if (nativeAd == null || !nativeAd.isReady()) {
            releaseLoadedAdId();
        }
        return false;
    }

    @Override
    public final void loadAd(String adId, Map<String, Object> map) {
        CustomApp.getContextWrapper();
        // Ids not yet marked as loaded go through the background strategy read; ids already marked
        // load directly with a null config.
        if (!TradplusUtils.isLoadedAdId(adId)) {
            TaskExecutor.execute(new NativeLoadTask(this, adId, map));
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
    public final boolean showAd(AdShowParams adShowParams) {
        AdLog.d("third", "[Tradplus] [原生] 开始调用show，adId：" + adId);
        // A null context or a missing TPNative makes show return false without calling the SDK.
        if (adShowParams.getContext() == null) {
            return false;
        }
        if (nativeAd == null) {
            return false;
        }
        AdLog.d("third", "[Tradplus] [原生] 开始show，adId：" + adId);
        try {
            if (nativeAd != null) {
                // TradplusNativeRender uses adShowParams as its layout container and fills the
                // ad's views into it.
                nativeAd.showAd(adShowParams, new TradplusNativeRender(adShowParams), "");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void loadAd(String adId, String config) {
        this.adId = adId;
        AdLog.d("third", "[Tradplus] [原生] 开始加载，adId：" + adId);
        Context context = CustomApp.getContextWrapper();
        // A new TPNative is created on every call, unlike the reward adapter, which reuses its
        // instance.
        nativeAd = new TPNative(context, adId);
        if (config != null) {
            AdLog.d("third", "[Tradplus] [原生] 设置预置策略，adId：" + adId + ", size：" + config.length());
            nativeAd.setDefaultConfig(config);
        }
        nativeAd.setAutoLoadCallback(true);
        nativeAd.setAdListener(new TradplusNativeListener(this, adId));

        nativeAd.setAllAdLoadListener(new TradplusNativeBidding(adId));
        // Clearing the id before loading keeps TradplusNativeListener.onAdLoaded from rejecting
        // this load's callback as a duplicate.
        if (!nativeAd.isReady()) {
            releaseLoadedAdId();
        }
        nativeAd.loadAd();
    }

    /**
     * Removes the current adId from the platform 22 loaded set; nothing happens if that platform
     * is absent or is not a TradplusPlatform. adId is empty until the first load.
     */
    public final void releaseLoadedAdId() {
        AdPlatform adPlatform = AdActualManager.getInstance().getPlatform(22);
        if (adPlatform instanceof TradplusPlatform) {
            ((TradplusPlatform) adPlatform).removeLoadedAdId(adId);
        }
    }
}
