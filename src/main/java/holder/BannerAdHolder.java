package holder;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAdBanner;

import cache.CachedAd;

/**
 * A banner a loader keeps for one instance of a placement rule. An instance of ad type 8 loads the
 * 300x250 size (1002), any other the 320x50 banner (1001).
 */
public class BannerAdHolder extends CachedAd<ActualAdBanner> {

    public BannerAdHolder(String placementId, OptAdInfoInner adInfo) {
        this.adInfo = adInfo;
        actualAd = new ActualAdBanner(adInfo.getPlatformId(), adInfo.getAdType() == 8 ? 1002 : 1001, this, adInfo.getAdId());
        actualAd.adInfoInner = adInfo;
        actualAd.placementId = placementId;
    }
}
