package appopen;

import cache.AdCache;

import holder.AppOpenAdHolder;

public final class AppOpenAdCache extends AdCache<AppOpenAdHolder> {

    /**
     * Volatile, so the double-checked getInstance never hands out a pool that is only partly
     * built.
     */
    public static volatile AppOpenAdCache instance;

    public static AppOpenAdCache getInstance() {
        if (instance == null) {
            synchronized (AppOpenAdCache.class) {
                if (instance == null) {
                    instance = new AppOpenAdCache();
                }
            }
        }
        return instance;
    }
}
