package adwrapper;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAdRewardedInterstitial;

import cache.CachedAd;

/** A rewarded interstitial a loader keeps for one instance of a placement rule. */
public class InterstitialAdWrapper extends CachedAd<ActualAdRewardedInterstitial> {

    public InterstitialAdWrapper(String placementId, OptAdInfoInner adInfo) {
        this.adInfo = adInfo;
        actualAd = new ActualAdRewardedInterstitial(adInfo.getPlatformId(), adInfo.getAdId(), this);
        actualAd.adInfoInner = adInfo;
        actualAd.placementId = placementId;
    }
}
