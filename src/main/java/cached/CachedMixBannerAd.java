package cached;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdBanner;
import com.jalvator.ads.optActualAd.ad.ActualAdNative;

import cache.CachedAd;

/**
 * An ad of a mixed banner/native placement: a native for an instance of ad type 3, else a banner
 * (300x250 for ad type 8, 320x50 otherwise).
 */
public class CachedMixBannerAd extends CachedAd<ActualAd> {

    public CachedMixBannerAd(String placementId, OptAdInfoInner adInfo) {
        this.adInfo = adInfo;
        if (adInfo.getAdType() == 3) {
            actualAd = new ActualAdNative(adInfo.getPlatformId(), adInfo.getAdId(), this);
        } else {
            actualAd = new ActualAdBanner(adInfo.getPlatformId(), adInfo.getAdType() == 8 ? 1002 : 1001, this, adInfo.getAdId());
        }
        actualAd.adInfoInner = adInfo;
        actualAd.placementId = placementId;
    }
}
