package model;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAdRewarded;

import cache.CachedAd;

/** A rewarded ad a loader keeps for one instance of a placement rule. */
public class CachedRewardAd extends CachedAd<ActualAdRewarded> {

    public CachedRewardAd(String placementId, OptAdInfoInner adInfo) {
        this.adInfo = adInfo;
        actualAd = new ActualAdRewarded(adInfo.getPlatformId(), adInfo.getAdId(), this);
        actualAd.adInfoInner = adInfo;
        actualAd.placementId = placementId;
    }
}
