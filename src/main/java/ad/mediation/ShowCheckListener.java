/*
 * Listens for a cached ad of this unit being consumed. While the loader runs in auto mode and the
 * platform is not 22, it posts RecheckRunnable to the main handler and returns true; otherwise it
 * returns false. Platform-22 rechecks come from the show callbacks in loadAdList instead.
 */
package ad.mediation;

import android.os.Handler;
import android.os.Looper;

import cache.AdCache;

public final class ShowCheckListener implements AdCache.CacheConsumeListener {
    public final CacheAdLoader loader;
    public final String adUnitId;

    public ShowCheckListener(CacheAdLoader loader, String adUnitId) {
        this.loader = loader;
        this.adUnitId = adUnitId;
    }

    @Override
    public final boolean onCacheConsumed(int platformId) {
        CacheAdLoader cacheAdLoader = this.loader;
        if (cacheAdLoader.autoLoad && cacheAdLoader.started && platformId != 22) {
            CacheAdLoader owner = this.loader;
            // The handler is recreated if it was cleared, so the post below always has a target.
            if (owner.mainHandler == null) {
                owner.mainHandler = new Handler(Looper.getMainLooper());
            }
            this.loader.mainHandler.post(new RecheckRunnable(this));
            return true;
        }
        return false;
    }
}
