package appopen;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import strategy.PlacementLoadTask;

/** Loads a placement once the ad config is ready, through LoaderRegistry. */
public final class AppOpenLoadTask extends PlacementLoadTask {

    public AppOpenLoadTask(LoaderRegistry cache, String placementId, OptAdLoadListener listener, boolean forceLoad) {
        super(cache, placementId, listener, forceLoad);
    }
}
