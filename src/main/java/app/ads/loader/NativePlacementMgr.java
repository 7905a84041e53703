/*
 * Starts a load for one placement by requesting the ad config with a LoadTaskWithListener, either
 * right away or after a random delay.
 */
package app.ads.loader;

import android.content.Context;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import config.AdConfigManager;

import com.health.luna.CustomApp;

import lifecycle.AppForeground;

import nativead.CachedNativeAd;

import schedule.AdScheduler;

import java.util.Random;

public final class NativePlacementMgr {
    public final String placementId;

    public CachedNativeAd loadedAd = null;

    public NativePlacementMgr(String placementId) {
        this.placementId = placementId;
    }

    /**
     非自动加载且开启按小时控制时，随机延迟2-20分钟后再加载，否则立即加载
     */
    public void load(boolean autoLoad, OptAdLoadListener loadListener) {
        // The delay applies only when all of these hold: autoLoad is false, config exists with
        // hourly load control on, the app is in background, and AdScheduler reports an hourly
        // window.
        if (!autoLoad && AdConfigManager.getInstance().config != null
                && AdConfigManager.getInstance().config.isLoadHourlyControl()
                && AppForeground.Holder.INSTANCE.isBackground
                && AdScheduler.isHourlyWindow()) {
            // nextInt(19) yields 0 to 18, so the factor runs from 2 to 20 minutes. A draw of 5
            // gives 7 * 60 * 1000 = 420000 ms.
            int delay = (new Random().nextInt(19) + 2) * 60 * 1000;

            AdScheduler.postDelayed(delay, new Runnable() {
                @Override public void run() {
                    AdLoaderManager loaderHost = AdLoaderManager.getInstance();
                    Context context = CustomApp.getContextWrapper();
                    // The config request itself is made only when the delay ends.
                    AdConfigManager.getInstance().requestConfig(context,
                            new LoadTaskWithListener(loaderHost, placementId, loadListener,
                                    autoLoad));
                }
            });
        } else {
            AdLoaderManager loaderHost = AdLoaderManager.getInstance();
            Context context = CustomApp.getContextWrapper();
            AdConfigManager.getInstance().requestConfig(context, new LoadTaskWithListener(loaderHost, placementId,
                    loadListener, autoLoad));
        }
    }
}
