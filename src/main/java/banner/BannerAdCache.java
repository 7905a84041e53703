package banner;

import cache.AdCache;

import holder.BannerAdHolder;

/** The loaded banners, by placement id. */
public final class BannerAdCache extends AdCache<BannerAdHolder> {

    public static volatile BannerAdCache instance;

    public static BannerAdCache getInstance() {
        if (instance == null) {
            synchronized (BannerAdCache.class) {
                if (instance == null) {
                    instance = new BannerAdCache();
                }
            }
        }
        return instance;
    }
}
