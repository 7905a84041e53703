/*
 * Restarts a placement's cache check when one of its cached ads is consumed; the loader registers
 * one instance per placement in its cache's consume listeners.
 */
package ad.mediation;

import com.jalvator.ads.admanager.log.AdLog;

import strategy.WaterfallCacheHost;
import cache.AdCache;

public final class CacheConsumeCallback implements AdCache.CacheConsumeListener {
    public final WaterfallAdLoader<?, ?> loader;
    public final String placement;

    public CacheConsumeCallback(WaterfallCacheHost host, String placement) {
        this.loader = host;
        this.placement = placement;
    }

    @Override
    public final boolean onCacheConsumed(int platformId) {
        // Only a working loader with auto refresh re-checks, and platform 22 is skipped; false
        // tells the cache nothing was started.
        if (this.loader.autoRefresh && this.loader.working && platformId != 22) {
            AdLog.d("algorithm", new StringBuilder("[").append(this.placement).append("] 缓存被用，准备重新检查").toString());
            this.loader.checkCache(true);
            return true;
        } else {
            return false;
        }
    }
}
