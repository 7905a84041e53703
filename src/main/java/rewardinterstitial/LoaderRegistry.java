package rewardinterstitial;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optBean.net.AdPlacementData;


import config.AdConfigManager;

import java.util.HashMap;

import ad.mediation.AdLoader2;

import strategy.AdLoaderHost;
import strategy.WaterfallCacheHost;
import strategy.MixCacheHost;

import com.health.luna.CustomApp;

/**
 * Holds one AdLoader2 per rewarded interstitial placement, made for the strategy mode its rule names
 * (cache kind 10).
 */
public final class LoaderRegistry {

    public static volatile LoaderRegistry instance;

    // Map<placementId, AdLoader2>
    public final HashMap<String, AdLoader2> loaders = new HashMap<>();

    /**
     * Returns null when the placement has no rule or setting. An unrecognised strategy mode falls
     * back to MixCacheHost, the same loader as STRATEGY_MODE_MIX.
     */
    public static AdLoader2 createLoader(String placementId) {
        Context context = CustomApp.getContextWrapper();
        AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(context, placementId);
        AdLoader2 loader;
        if (rule != null && rule.getSetting() != null) {
            if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                loader = new MixCacheHost(placementId, 10);
            } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL) {
                loader = new WaterfallCacheHost(placementId, 10);
            } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                loader = new AdLoaderHost(placementId, 10);
            } else {
                loader = new MixCacheHost(placementId, 10);
            }
        } else {
            loader = null;
        }
        return loader;
    }

    public static LoaderRegistry getInstance() {
        if (instance == null) {
            synchronized (LoaderRegistry.class) {
                if (instance == null) {
                    instance = new LoaderRegistry();
                }
            }
        }
        return instance;
    }
}
