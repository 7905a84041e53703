/*
 * Handles the result of an ad config request for one placement. Once config is ready, it reuses or
 * creates that placement's loader in the registry map and starts a load. If the load is an auto
 * load, the background-stop setting is on and the app is not in the foreground, it then cancels
 * that load. If config is missing, or no loader can be built, the listener gets a failed load with
 * the no-config error.
 */
package ads.loader;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import config.AdConfigManager;
import ad.mediation.AdLoader;

import lifecycle.AppForeground;

public final class LoadCallback implements AdConfigManager.InitCallback {

    public final PlacementLoaderRegistry manager;
    public final String placementId;
    public final OptAdLoadListener listener;
    public final boolean autoLoad;

    public LoadCallback(PlacementLoaderRegistry manager,
                        String placementId,
                        OptAdLoadListener listener,
                        boolean autoLoad) {

        this.manager = manager;
        this.placementId = placementId;
        this.listener = listener;
        this.autoLoad = autoLoad;
    }

    @Override
    public void onConfigReady() {

        // Reusing the stored loader makes repeated requests for a placement share one loader.
        // createLoader returns null when the placement has no rule or setting.
        AdLoader loader = manager.loaderMap.get(placementId);
        if (loader == null) {
            loader = PlacementLoaderRegistry.createLoader(placementId);
            if (loader == null) {
                if (listener != null) {
                    listener.onAdLoadEnd(OptStatus.STATUS_FAILED,
                            null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
                }
                return;
            }
            // Storing the new loader lets later callbacks and refreshLoaders find it.
            manager.loaderMap.put(placementId, loader);
        }

        loader.load(autoLoad, listener);

        // 如果是预加载，且开启后台停止配置 则做处理
        if(autoLoad && AdConfigManager.getInstance().config != null && AdConfigManager.getInstance().config.isDisableAutoLoadInBackground()){
            // The load has already started when this check runs, so a backgrounded auto load is
            // started and then cancelled.
            if(!AppForeground.Holder.INSTANCE.foreground){
                loader.cancel();
            }
        }
    }

    @Override
    public void onNoConfig() {

        if (listener != null) {

            listener.onAdLoadEnd(OptStatus.STATUS_FAILED,
                    null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_NO_CONFIG.getMsg()));
        }
    }
}
