package holder;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAdInterstitial;

import cache.CachedAd;

/** An interstitial a loader keeps for one instance of a placement rule. */
public class InterstitialAdHolder extends CachedAd<ActualAdInterstitial> {

    public InterstitialAdHolder(String placementId, OptAdInfoInner adInfo) {
        this.adInfo = adInfo;
        actualAd = new ActualAdInterstitial(adInfo.getPlatformId(), adInfo.getAdId(), this);
        actualAd.adInfoInner = adInfo;
        actualAd.placementId = placementId;
    }
}
