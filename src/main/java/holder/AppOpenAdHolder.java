package holder;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAdAppOpen;

import cache.CachedAd;

/** An app-open ad a loader keeps for one instance of a placement rule. */
public class AppOpenAdHolder extends CachedAd<ActualAdAppOpen> {

    public AppOpenAdHolder(String placementId, OptAdInfoInner adInfo) {
        this.adInfo = adInfo;
        actualAd = new ActualAdAppOpen(adInfo.getPlatformId(), this, adInfo.getAdId());
        actualAd.adInfoInner = adInfo;
        actualAd.placementId = placementId;
    }
}
