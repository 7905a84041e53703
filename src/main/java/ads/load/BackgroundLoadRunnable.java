/*
 * Starts a load for one placement: run logs, then asks AdConfigManager for the ad configuration
 * and hands it a StrategyLoadTask built from the shared AdLoadRegistry, the placement ID, the
 * listener and the autoLoad flag. That task's callback does the actual loading once the
 * configuration is ready or reported missing.
 */
package ads.load;

import android.content.Context;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import config.AdConfigManager;

import com.health.luna.CustomApp;

public final class BackgroundLoadRunnable implements Runnable {
    public final PlacementConfig placement;
    public final boolean autoLoad;
    public final OptAdLoadListener listener;

    public BackgroundLoadRunnable(PlacementConfig placement, boolean autoLoad, OptAdLoadListener listener) {
        this.placement = placement;
        this.autoLoad = autoLoad;
        this.listener = listener;
    }

    @Override
    public final void run() {
        AdLog.d("framework", "后台整点加载控制，结束");
        AdLoadRegistry manager = AdLoadRegistry.getInstance();
        // Only the placement ID is read from the PlacementConfig.
        String placementId = placement.placementId;
        Context context = CustomApp.getContextWrapper();
        AdConfigManager.getInstance().requestConfig(context, new StrategyLoadTask(manager, placementId, listener, autoLoad));
    }
}
