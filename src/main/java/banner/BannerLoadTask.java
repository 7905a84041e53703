package banner;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import strategy.PlacementLoadTask;

/** Loads a placement once the ad config is ready, through BannerLoaderRegistry. */
public final class BannerLoadTask extends PlacementLoadTask {

    public BannerLoadTask(BannerLoaderRegistry cache, String placementId, OptAdLoadListener listener, boolean forceLoad) {
        super(cache, placementId, listener, forceLoad);
    }
}
