/*
 * Keeps a map from placement id to AdLoader, filled by LoadCallback. createLoader picks the loader
 * type from the strategy mode in the placement's config rule. refreshLoaders re-reads each rule
 * and replaces a loader whose getPriority differs from the configured mode. The replacement gets
 * the old listener, and a forced load only when the old loader was ready. The singleton is built
 * lazily with double-checked locking.
 */
package app.interstitial.manager;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import lifecycle.AppForeground;

import config.AdConfigManager;

import java.util.HashMap;
import java.util.Map;

import ad.mediation.AdLoader;

import strategy.AdLoaderHost;
import strategy.WaterfallCacheHost;
import strategy.MixCacheHost;

import com.health.luna.CustomApp;

/**
 * Holds one AdLoader per placement and swaps it out when the strategy mode from config changes.
 */
public final class PlacementCache {

    public static volatile PlacementCache instance;

    // Map<placementId, AdLoader>
    public final HashMap<String, AdLoader> loaders = new HashMap<>();

    /**
     * Returns null when there is no rule or no setting. MIX and any unlisted mode give
     * MixCacheHost, WATERFALL gives WaterfallCacheHost and MIX_LITE gives AdLoaderHost, each built
     * with the placement id and 2.
     */
    public static AdLoader createLoader(String placementId) {
        Context context = CustomApp.getContextWrapper();
        AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(context, placementId);
        AdLoader loader;
        if (rule != null && rule.getSetting() != null) {
            if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                loader = new MixCacheHost(placementId, 2);
            } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL) {
                loader = new WaterfallCacheHost(placementId, 2);
            } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                loader = new AdLoaderHost(placementId, 2);
            } else {
                // Unrecognised modes fall back to the mix host, so only a missing rule or setting
                // yields null.
                loader = new MixCacheHost(placementId, 2);
            }
        } else {
            loader = null;
        }
        return loader;
    }

    public static PlacementCache getInstance() {
        if (instance == null) {
            synchronized (PlacementCache.class) {
                if (instance == null) {
                    instance = new PlacementCache();
                }
            }
        }
        return instance;
    }

    public void refreshLoaders() {
        Context context = CustomApp.getContextWrapper();
        HashMap<String, AdLoader> loaders = this.loaders;
        // put below only replaces the value of a key already present. HashMap does not count that
        // as a structural change, so this iteration goes on without
        // ConcurrentModificationException.
        for (Map.Entry<String, AdLoader> entry : loaders.entrySet()) {
            AdLoader oldLoader = entry.getValue();

            if (null == oldLoader) {
                continue;
            }

            // Readiness and listener are read before stopAutoLoad, so the old loader's state
            // decides whether the new one loads.
            boolean ready = oldLoader.isReady();
            String placementId = entry.getKey();
            OptAdLoadListener listener = oldLoader.getListener();
            AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(context, placementId);
            // The configured mode is compared with the loader's getPriority. A missing rule or
            // setting, or an equal value, leaves the loader untouched.
            if (rule != null && rule.getSetting() != null && rule.getSetting().getStrategyMode() != oldLoader.getPriority()) {
                oldLoader.stopAutoLoad();

                AdLoader newLoader = PlacementCache.createLoader(placementId);
                // The stopped old loader stays in the map when no replacement can be built.
                if (null == newLoader) {
                    if (null != listener) {
                        listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                    }
                } else {
                    loaders.put(placementId, newLoader);

                    // A replacement for a loader that was not ready gets no load here; it stays
                    // idle until LoadCallback.onConfigReady calls load.
                    if (ready) {
                        newLoader.load(true, listener);

                        // Same background cancel as LoadCallback, applied on every reload here
                        // since the load is always forced.
                        if (AdConfigManager.getInstance().config != null && AdConfigManager.getInstance().config.isDisableAutoLoadInBackground() && !AppForeground.Holder.INSTANCE.foreground) {
                            newLoader.cancel();
                        }
                    }
                }
            }
        }
    }
}
