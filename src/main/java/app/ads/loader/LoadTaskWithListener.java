/*
 * Callback for an ad-config request that starts a load for one placement and reports to the given
 * listener. If there is no config, or no loader can be built for the placement, the listener gets
 * a STATUS_FAILED end with ERROR_LOAD_NO_CONFIG. Otherwise the cached or newly created loader is
 * kept in the manager and loaded.
 */
package app.ads.loader;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import config.AdConfigManager;

import lifecycle.AppForeground;

import ad.mediation.AdLoader;

/**
 load包装host
 */
public final class LoadTaskWithListener implements AdConfigManager.InitCallback {
    public final OptAdLoadListener listener;
    public final String placementId;
    public final AdLoaderManager manager;
    public final boolean autoLoad;

    public LoadTaskWithListener(AdLoaderManager manager, String placementId, OptAdLoadListener listener, boolean isAutoLoad) {
        this.manager = manager;
        this.placementId = placementId;
        this.listener = listener;
        autoLoad = isAutoLoad;
    }

    @Override
    public void onNoConfig() {
        if (listener != null) {
            OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_CONFIG;
            OptAdError adError =
                    new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg());
            listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, adError);
        }
    }

    @Override
    public void onConfigReady() {
        AdLoader loader = manager.loaders.get(placementId);
        if (loader == null) {
            loader = AdLoaderManager.createLoader(placementId);
            if (loader != null) {
                manager.loaders.put(placementId, loader);
            } else {
                if (listener != null) {
                    OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_CONFIG;
                    OptAdError adError =
                            new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg());
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, adError);
                }
                return;
            }
        }

        // The loader is already in the manager's map at this point, so later tasks and
        // refreshLoaders find it.
        loader.load(autoLoad, listener);

        if (autoLoad) {
            // An auto load is started and then cancelled at once when the config disables auto
            // load in background and the app is not in the foreground. Loads with autoLoad false
            // are never cancelled here.
            if (AdConfigManager.getInstance().config != null
                    && AdConfigManager.getInstance().config.isDisableAutoLoadInBackground()
                    && !AppForeground.Holder.INSTANCE.foreground) {
                loader.cancel();
            }
        }
    }
}
