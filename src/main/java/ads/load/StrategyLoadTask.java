/*
 * Acts as the AdConfigManager callback that loads ads for one placement. When configuration is
 * ready, it takes the loader stored in AdLoadRegistry or, on first use, builds one from the
 * placement rule's strategy mode and stores it, then calls load. When no configuration exists, it
 * reports ERROR_LOAD_NO_CONFIG instead. A null listener is allowed and is simply skipped.
 */
package ads.load;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import ad.mediation.AdLoader;

import config.AdConfigManager;

import strategy.AdLoaderHost;
import strategy.MixCacheHost;
import strategy.WaterfallCacheHost;

import com.health.luna.CustomApp;

import lifecycle.AppForeground;

public final class StrategyLoadTask implements AdConfigManager.InitCallback {

    public final OptAdLoadListener listener;
    public final boolean autoLoad;
    public final String placementId;
    public final AdLoadRegistry manager;

    // Constructor
    public StrategyLoadTask(AdLoadRegistry manager, String placementId, OptAdLoadListener listener, boolean autoLoad) {
        this.manager = manager;
        this.placementId = placementId;
        this.listener = listener;
        this.autoLoad = autoLoad;
    }

    // Reuses the placement's loader or creates one by strategy mode, then loads
    @Override
    public final void onConfigReady() {
        AdLoader curLoader = manager.strategies.get(placementId);
        if (curLoader == null) {
            Context context = CustomApp.getContextWrapper();
            // A missing rule, or a rule without settings, leaves curLoader null, and that case is
            // reported below as a missing configuration.
            AdPlacementData.AdPlacementRule adConfig2 = AdConfigManager.getInstance().getPlacementRule(context, placementId);

            if (adConfig2 != null && adConfig2.getSetting() != null) {
                if (adConfig2.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
                    curLoader = new MixCacheHost(placementId, 7);
                } else if (adConfig2.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL) {
                    curLoader = new WaterfallCacheHost(placementId, 7);
                } else if (adConfig2.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
                    curLoader = new AdLoaderHost(placementId, 7);
                } else {
                    curLoader = new MixCacheHost(placementId, 7);
                }
            }

            // Returning before the put keeps failed placements out of the registry, so a later
            // call repeats the rule lookup.
            if (curLoader == null) {
                if (listener != null) {
                    OptAdErrorEnum error = OptAdErrorEnum.ERROR_LOAD_NO_CONFIG;
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(error.getCode(), 0, error.getMsg()));
                }
                return;
            }

            // Once cached, the loader is reused by later tasks for this placement, even if the
            // rule's strategy mode changes afterwards.
            manager.strategies.put(placementId, curLoader);
        }

        // The background check below runs only after load has been called, so cancel acts on a
        // load that has already begun.
        curLoader.load(autoLoad, listener);

        // When auto loading is disabled in background and the app is not in the foreground, cancel
        if (autoLoad) {
            if (AdConfigManager.getInstance().config != null && AdConfigManager.getInstance().config.isDisableAutoLoadInBackground()
                    && !AppForeground.Holder.INSTANCE.foreground) {
                curLoader.cancel();
            }
        }
    }

    @Override
    public final void onNoConfig() {
        if (listener != null) {
            OptAdErrorEnum error = OptAdErrorEnum.ERROR_LOAD_NO_CONFIG;
            listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(error.getCode(), 0, error.getMsg()));
        }
    }
}
