package strategy;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optBean.net.AdPlacementData;

import config.AdConfigManager;

import java.util.HashMap;

import ad.mediation.AdLoader;

import com.health.luna.CustomApp;

/**
 * Holds one AdLoader per placement of one cache kind (an ad format's registry), made for the strategy mode
 * its rule names.
 */
public class PlacementLoaders {

    // Map<placementId, AdLoader>
    public final HashMap<String, AdLoader> loaders = new HashMap<>();

    private final int kind;

    protected PlacementLoaders(int kind) {
        this.kind = kind;
    }

    /**
     * Returns null when the placement has no rule or setting. An unrecognised strategy mode falls
     * back to MixCacheHost, the same loader as STRATEGY_MODE_MIX.
     */
    public AdLoader createLoader(String placementId) {
        Context context = CustomApp.getContextWrapper();
        AdPlacementData.AdPlacementRule rule = AdConfigManager.getInstance().getPlacementRule(context, placementId);
        AdLoader loader;
        if (rule != null && rule.getSetting() != null) {
            if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                loader = new MixCacheHost(placementId, kind);
            } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL) {
                loader = new WaterfallCacheHost(placementId, kind);
            } else if (rule.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                loader = new AdLoaderHost(placementId, kind);
            } else {
                loader = new MixCacheHost(placementId, kind);
            }
        } else {
            loader = null;
        }
        return loader;
    }
}
