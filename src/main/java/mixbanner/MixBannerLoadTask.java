package mixbanner;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import strategy.PlacementLoadTask;

/** Loads a placement once the ad config is ready, through MixBannerLoaderCache. */
public final class MixBannerLoadTask extends PlacementLoadTask {

    public MixBannerLoadTask(MixBannerLoaderCache cache, String placementId, OptAdLoadListener listener, boolean forceLoad) {
        super(cache, placementId, listener, forceLoad);
    }
}
