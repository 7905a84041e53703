package videoad;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAdVideo;

import cache.CachedAd;

/** A video ad a loader keeps for one instance of a placement rule. */
public class VideoAdWrapper extends CachedAd<ActualAdVideo> {

    public VideoAdWrapper(String placementId, OptAdInfoInner adInfo) {
        this.adInfo = adInfo;
        actualAd = new ActualAdVideo(adInfo.getPlatformId(), adInfo.getAdId(), this);
        actualAd.adInfoInner = adInfo;
        actualAd.placementId = placementId;
    }
}
