/*
 * One process-wide cache of loaded rewarded interstitial wrappers, made on first use.
 */
package rewardinterstitial;

import adwrapper.InterstitialAdWrapper;
import cache.AdCache;

/** The loaded rewarded interstitials, by placement id. */
public final class AdCacheManager extends AdCache<InterstitialAdWrapper> {

    public static volatile AdCacheManager instance;

    public static AdCacheManager getCache() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check keeps racing threads to one instance.
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager();
                }
            }
        }
        return instance;
    }
}
