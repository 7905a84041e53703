/*
 * Holds a placement id and an optional cached reward ad for one load request.
 */
package ads.loader;

import model.CachedRewardAd;

public final class LoadRequest {

    /**
     * 广告编码
     */
    public final String placementId;

    public CachedRewardAd cachedAd;

    public LoadRequest(String placementId) {

        this.placementId = placementId;
    }
}
