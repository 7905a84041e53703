/*
 * Banner adapter that drives a TradPlus TPBanner. When TradplusUtils.isLoadedAdId is false, loadAd
 * sends a BannerLoadTask to the TaskExecutor, which reads a strategy and calls load on the main
 * thread; otherwise it loads at once with no strategy. Each load destroys the previous banner,
 * builds a new one and wires TradplusBannerAdListener and TradplusBannerLoadListener to it. The
 * loaded-id mark on platform 22 is cleared whenever the banner is missing, not ready or expired.
 */
package app.tradplus;

import android.content.Context;
import android.view.ViewGroup;

import com.jalvator.ads.adapter.tradplus.TradplusPlatform;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optActualAd.impl.BannerAdapter;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.tradplus.ads.open.banner.TPBanner;

import java.util.HashMap;
import java.util.Map;

import app.bidding.BidResult;
import app.ads3.AdTaskRunnable;
import executor.TaskExecutor;
import com.health.luna.CustomApp;
import manager.AdActualManager;
import app.thread.MainThread;

public final class TradplusBannerAdapter extends BannerAdapter<TPBanner> {
    public TPBanner banner;
    public String adId = "";
    /**
     * Height of the requested slot, set by load to 250 or 50.
     */
    public int bannerHeight = 50;

    public TradplusBannerAdapter(AdStatusListener adStatusListener) {
        super(adStatusListener);
    }

    @Override
    public final void loadAd(int adSize, String adId, Map extraMap) {
        CustomApp.getContextWrapper();
        if (!TradplusUtils.isLoadedAdId(adId)) {
            TaskExecutor.execute(new BannerLoadTask(this, adId, adSize, extraMap)
            );
        } else {
            load(adId, adSize, null);
        }
    }

    public final void load(String adId, final int adSize, String strategy) {
        this.adId = adId;
        AdLog.d("third", "[Tradplus] [Banner] 开始加载，adId：" + adId);
        Context context = CustomApp.getContextWrapper();
        // Destroys any previous banner before the field is replaced, so the adapter holds only the
        // newest one.
        release();
        banner = new TPBanner(context);
        if (null != strategy) {
            AdLog.d("third", "[Tradplus] [Banner] 设置预置策略，adId：" + adId + ", size：" + strategy.length());
            banner.setDefaultConfig(adId, strategy);
        }
        final HashMap<String, Object> slotSize = new HashMap<>();
        // Size 1002 asks for a 300x250 slot; any other value, such as 0, falls back to 320x50.
        if (adSize == 1002) {
            slotSize.put("width", 300);
            slotSize.put("height", 250);
            bannerHeight = 250;
        } else {
            slotSize.put("width", 320);
            slotSize.put("height", 50);
            bannerHeight = 50;
        }
        banner.setCustomParams(slotSize);
        // A fresh banner that is not ready must not keep an old loaded mark, or its own onAdLoaded
        // would be rejected as a duplicate.
        if (!banner.isReady()) {
            removeLoadedAdId5();
        }

        banner.setAutoLoadCallback(true);
        banner.setAdListener(new TradplusBannerAdListener(this, adId));
        banner.setAllAdLoadListener(new TradplusBannerLoadListener(adId));
        // Auto-show is turned off, so the loaded banner is left for showAd to display.
        banner.closeAutoShow();
        banner.loadAd(adId);
    }

    @Override
    public final boolean isAdExpired() {
        // Expired means either no banner or a banner that is not ready; both cases drop the loaded
        // mark.
        if (null != banner) {
            final boolean ready = !banner.isReady();
            if (ready) {
                removeLoadedAdId5();
            }
            return ready;
        } else {
            removeLoadedAdId5();
            return true;
        }
    }

    @Override
    public final void onExpired() {
        removeLoadedAdId5();
    }

    @Override
    public final void release() {
        if (null != banner) {
            banner.onDestroy();
            banner = null;
        }
    }

    @Override
    public final boolean showAd(ViewGroup showContainer) {
        AdLog.d("third", new StringBuilder("[Tradplus] [Banner] 开始调用show，adId：").append(adId).toString());

        boolean ret = false;
        // Returns true as soon as a banner exists; readiness is not checked here, and the display
        // itself is posted to the main thread with task code 10.
        if (null != banner) {
            ret = true;
            MainThread.getInstance().runOnMainThread(new AdTaskRunnable(10, this, showContainer));
        }
        return ret;
    }

    @Override
    public final void loadBidAd(String adId, int platformId, BidResult bidResult, Map<String, Object> extraMap) {

    }

    public final void removeLoadedAdId5() {
        final AdPlatform platform = AdActualManager.getInstance().getPlatform(22);
        if (platform instanceof TradplusPlatform) {
            ((TradplusPlatform) platform).removeLoadedAdId(adId);
        }
    }
}
