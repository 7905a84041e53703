package banner;

import cache.AdCache;

import holder.BannerAdHolder;

/** The loaded banners, by placement id. */
public final class InterstitialCache extends AdCache<BannerAdHolder> {

    public static volatile InterstitialCache instance;

    public static InterstitialCache getInstance() {
        if (instance == null) {
            synchronized (InterstitialCache.class) {
                if (instance == null) {
                    instance = new InterstitialCache();
                }
            }
        }
        return instance;
    }
}
