package app.ads.loader;

import cache.AdCache;

import nativead.CachedNativeAd;

public final class AdManagerHub extends AdCache<CachedNativeAd> {
    /**
     * volatile is needed so double-checked locking never publishes a half-built instance.
     */
    public static volatile AdManagerHub instance;

    public static AdManagerHub getInstance() {
        if (instance == null) {
            synchronized (AdManagerHub.class) {
                if (instance == null) {
                    instance = new AdManagerHub();
                }
            }
        }

        return instance;
    }
}
