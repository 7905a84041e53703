/*
 * Runnable that turns a load request into a config request. On run it takes the placement id and
 * the application context. It then asks AdConfigManager for config with a LoadCallback carrying
 * the shared registry, the listener and the autoLoad flag, so loader work waits until config
 * answers.
 */
package ads.loader;

import android.content.Context;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import config.AdConfigManager;
import com.health.luna.CustomApp;

public final class LoadTask implements Runnable {

    public final LoadRequest request;
    public final boolean autoLoad;
    public final OptAdLoadListener listener;

    public LoadTask(LoadRequest request,
                     boolean autoLoad,
                     OptAdLoadListener listener) {

        this.request = request;
        this.autoLoad = autoLoad;
        this.listener = listener;
    }

    @Override
    public void run() {

        PlacementLoaderRegistry registry = PlacementLoaderRegistry.getInstance();
        // Only the placement id of the request is used; request.cachedAd is ignored here.
        String placementId = request.placementId;
        Context context = CustomApp.getContextWrapper();
        AdConfigManager.getInstance().requestConfig(context, new LoadCallback(registry, placementId, listener, autoLoad));
    }
}
