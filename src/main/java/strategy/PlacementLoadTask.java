package strategy;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import lifecycle.AppForeground;

import config.AdConfigManager;

import java.util.HashMap;

import ad.mediation.AdLoader;

/**
 * 内部加载监听: loads a placement through the loader its format's registry keeps (one is made when none is).
 */
public class PlacementLoadTask implements AdConfigManager.InitCallback {

    public final String placementId;
    public final OptAdLoadListener listener;
    public final PlacementLoaders cache;
    public final boolean forceLoad;

    public PlacementLoadTask(PlacementLoaders cache, String placementId, OptAdLoadListener listener, boolean forceLoad) {
        this.cache = cache;
        this.placementId = placementId;
        this.listener = listener;
        this.forceLoad = forceLoad;
    }

    @Override
    public void onNoConfig() {
        // With no listener, the failure is simply dropped.
        if (null != listener) {
            listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
        }
    }

    @Override
    public void onConfigReady() {
        HashMap<String, AdLoader> loaders = cache.loaders;

        // One loader per placement is reused across loads. A new one is made only when none is
        // cached.
        AdLoader loader = loaders.get(placementId);
        if (null == loader) {
            loader = cache.createLoader(placementId);
            // Null means the placement has no rule or setting. Nothing is cached, so the next call
            // tries to create the loader again.
            if (null == loader) {
                if (null != listener) {
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                }
                return;
            }

            cache.loaders.put(placementId, loader);
        }
        loader.load(forceLoad, listener);

        // The load is started first and then cancelled. A forced load begun while the app is in
        // the background is stopped when config disables background auto-load. Non-forced loads
        // are left running.
        if (forceLoad && AdConfigManager.getInstance().config != null && AdConfigManager.getInstance().config.isDisableAutoLoadInBackground() && !AppForeground.Holder.INSTANCE.foreground) {
            loader.cancel();
        }
    }
}
