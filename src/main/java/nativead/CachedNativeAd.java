package nativead;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAdNative;

import cache.CachedAd;

/** A native ad a loader keeps for one instance of a placement rule. */
public class CachedNativeAd extends CachedAd<ActualAdNative> {

    public CachedNativeAd(String placementId, OptAdInfoInner adInfo) {
        this.adInfo = adInfo;
        actualAd = new ActualAdNative(adInfo.getPlatformId(), adInfo.getAdId(), this);
        actualAd.adInfoInner = adInfo;
        actualAd.placementId = placementId;
    }
}
