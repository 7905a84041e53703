package mixbanner;

import cache.AdCache;

import cached.CachedMixBannerAd;

/** The loaded ads of the mixed banner/native placements, by placement id. */
public final class AdCacheHub extends AdCache<CachedMixBannerAd> {

    public static volatile AdCacheHub instance;

    public static AdCacheHub getInstance() {
        if (instance == null) {
            synchronized (AdCacheHub.class) {
                if (instance == null) {
                    instance = new AdCacheHub();
                }
            }
        }
        return instance;
    }
}
