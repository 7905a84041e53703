/*
 * Keeps one ad loader per placement id in a singleton map and builds loaders from each placement's
 * strategy mode. LoadCallback fills the map. refreshLoaders walks it and replaces loaders whose
 * mode no longer matches, restarting a load only where the old loader was ready. The HashMap has
 * no locking of its own.
 */
package ads.loader;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optBean.net.AdPlacementData;

import config.AdConfigManager;
import ad.mediation.AdLoader;
import lifecycle.AppForeground;
import strategy.WaterfallCacheHost;
import strategy.AdLoaderHost;
import strategy.MixCacheHost;
import com.health.luna.CustomApp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PlacementLoaderRegistry {

    public static volatile PlacementLoaderRegistry instance;

    public static PlacementLoaderRegistry getInstance() {

        if (instance == null) {

            synchronized (PlacementLoaderRegistry.class) {

                if (instance == null) {

                    instance = new PlacementLoaderRegistry();
                }
            }
        }

        return instance;
    }

    /**
     * Returns null when the placement has no rule or setting. Otherwise mix mode gives
     * MixCacheHost, waterfall gives WaterfallCacheHost, mix lite gives AdLoaderHost, and any other
     * mode falls back to MixCacheHost, each built with the placement id and 5.
     */
    public static AdLoader createLoader(String placementId) {

        Context context = CustomApp.getContextWrapper();

        AdPlacementData.AdPlacementRule placementRule2 = AdConfigManager.getInstance().getPlacementRule(context, placementId);
        if (placementRule2 == null || placementRule2.getSetting() == null) {
            return null;
        }

        if (placementRule2.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX) {
            return new MixCacheHost(placementId, 5);
        } else if (placementRule2.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_WATERFALL) {
            return new WaterfallCacheHost(placementId, 5);
        } else if (placementRule2.getSetting().getStrategyMode() == ControllerData.STRATEGY_MODE_MIX_LITE) {
            return new AdLoaderHost(placementId, 5);
        } else {
            return new MixCacheHost(placementId, 5);
        }
    }

    public final HashMap<String, AdLoader> loaderMap = new HashMap<>();


    public void refreshLoaders() {

        final Context context = CustomApp.getContextWrapper();

        Iterator<Map.Entry<String, AdLoader>> iterator = loaderMap.entrySet().iterator();
        while (iterator.hasNext()) {

            Map.Entry<String, AdLoader> entry = iterator.next();

            final AdLoader loader = entry.getValue();
            if (loader == null) {
                continue;
            }

            // Read before the swap, because it decides whether the replacement is started.
            boolean b = loader.isReady();

            String key = entry.getKey();

            OptAdLoadListener listener = loader.getListener();

            AdPlacementData.AdPlacementRule placementRule = AdConfigManager.getInstance().getPlacementRule(context, key);
            if (placementRule == null || placementRule.getSetting() == null) {
                continue;
            }

            // When the configured strategy mode equals loader.getPriority(), the loader is kept
            // unchanged.
            if (placementRule.getSetting().getStrategyMode() == loader.getPriority()) {
                continue;
            }

            // If no replacement can be built, the old loader stays in the map with auto load
            // stopped, and its listener gets the no-config failure.
            loader.stopAutoLoad();

            AdLoader newLoader = createLoader(key);
            if (newLoader == null) {

                if (listener != null) {
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                }
                continue;
            }

            // Replacing the value of an existing key is not a structural change, so the entry-set
            // iterator stays valid.
            loaderMap.put(key, newLoader);

            // Only a ready loader's replacement is started, as an auto load with the old listener;
            // the background check matches LoadCallback.
            if (b) {

                newLoader.load(true, listener);
                // 如果是预加载，且开启后台停止配置 则做处理
                if(AdConfigManager.getInstance().config != null && AdConfigManager.getInstance().config.isDisableAutoLoadInBackground()){
                    if(!AppForeground.Holder.INSTANCE.foreground){
                        newLoader.cancel();
                    }
                }
            }
        }
    }
}
