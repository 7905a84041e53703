/*
 * Keeps one AdLoader per placement id in a process-wide singleton, building each from the
 * placement's strategy mode in the ad config. The load tasks in this package fill the loaders map
 * on demand through createLoader. After a config refresh, refreshLoaders swaps in a new loader
 * wherever a placement's strategy mode no longer matches its loader. The new loader carries over
 * the old listener and restarts loading when needed.
 */
package app.ads.loader;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import config.AdConfigManager;

import com.health.luna.CustomApp;

import lifecycle.AppForeground;

import ad.mediation.AdLoader;

import strategy.AdLoaderHost;
import strategy.MixCacheHost;
import strategy.WaterfallCacheHost;

import java.util.HashMap;
import java.util.Map;

/**
 AdLoader管理类
 */
public final class AdLoaderManager {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile AdLoaderManager instance;

    public final HashMap<String, AdLoader> loaders = new HashMap<>();

    public static AdLoaderManager getInstance() {
        if (instance == null) {
            synchronized (AdLoaderManager.class) {
                if (instance == null) {
                    instance = new AdLoaderManager();
                }
            }
        }

        return instance;
    }

    public static AdLoader createLoader(String placementId) {
        Context context = CustomApp.getContextWrapper();

        AdPlacementData.AdPlacementRule rule =
                AdConfigManager.getInstance().getPlacementRule(context, placementId);

        // No rule or no setting for the placement means no loader, and callers must handle null.
        // MIX maps to MixCacheHost, WATERFALL to WaterfallCacheHost and MIX_LITE to AdLoaderHost;
        // any other mode falls back to MixCacheHost.
        if (rule != null && rule.getSetting() != null) {
            if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                return new MixCacheHost(placementId, 4);
            } else if (rule.getSetting().getStrategyMode()
                    == ControllerData.STRATEGY_MODE_WATERFALL) {
                return new WaterfallCacheHost(placementId, 4);
            } else if (rule.getSetting().getStrategyMode()
                    == ControllerData.STRATEGY_MODE_MIX_LITE) {
                return new AdLoaderHost(placementId, 4);
            } else {
                return new MixCacheHost(placementId, 4);
            }
        } else {
            return null;
        }
    }

    /**
     config刷新重新创建Loader
     */
    public void refreshLoaders() {
        Context context = CustomApp.getContextWrapper();

        for (Map.Entry<String, AdLoader> entry : loaders.entrySet()) {
            AdLoader oldLoader = entry.getValue();
            if (oldLoader == null) {
                continue;
            }

            // Captured before the old loader is stopped, so the new loader is loaded only if the
            // old one reported isReady().
            boolean isLoading = oldLoader.isReady();
            String placementId = entry.getKey();
            OptAdLoadListener loadListener = oldLoader.getListener();

            AdPlacementData.AdPlacementRule rule =
                    AdConfigManager.getInstance().getPlacementRule(context, placementId);
            if (rule == null || rule.getSetting() == null) {
                continue;
            }

            // The strategy mode is compared with the old loader's getPriority(); equal values keep
            // the old loader untouched.
            if (rule.getSetting().getStrategyMode() != oldLoader.getPriority()) {
                // 策略改变的创建新的AdLoader
                oldLoader.stopAutoLoad();
                final AdLoader loader = createLoader(placementId);
                if (loader == null) {
                    if (loadListener != null) {
                        OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_CONFIG;
                        final OptAdError adError =
                                new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg());

                        loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, adError);
                    }

                    continue;
                }

                // Replacing the value of an existing key is not a structural change to the
                // HashMap, so this put does not break the entrySet iteration.
                loaders.put(placementId, loader);
                if (isLoading) {
                    loader.load(true, loadListener);
                    // Same background rule as LoadTaskWithListener. When the config disables auto
                    // load in background and the app is not in the foreground, the load just
                    // started is cancelled.
                    if (AdConfigManager.getInstance().config != null && AdConfigManager.getInstance()
                            .config
                            .isDisableAutoLoadInBackground() && !AppForeground.Holder.INSTANCE
                            .foreground) {
                        loader.cancel();
                    }
                }
            }
        }
    }
}
