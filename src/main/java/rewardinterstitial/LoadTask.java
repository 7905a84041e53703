package rewardinterstitial;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import strategy.PlacementLoadTask;

/** Loads a placement once the ad config is ready, through LoaderRegistry. */
public final class LoadTask extends PlacementLoadTask {

    public LoadTask(LoaderRegistry cache, String placementId, OptAdLoadListener listener, boolean forceLoad) {
        super(cache, placementId, listener, forceLoad);
    }
}
