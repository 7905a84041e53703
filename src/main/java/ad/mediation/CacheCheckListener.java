/*
 * Links cache use to reloading. When an ad of this placement is used while the loader is
 * preloading and working, it posts a CacheRecheckTask on the loader's main handler and returns
 * true. Platform 22 is left to loadAd's show callbacks, and false means no recheck was posted.
 */
package ad.mediation;

import android.os.Handler;
import android.os.Looper;

import cache.AdCache;
import strategy.AdLoaderHost;

public final class CacheCheckListener implements AdCache.CacheConsumeListener {
    public final BaseAdLoader loader;
    public final String placementId;

    public CacheCheckListener(AdLoaderHost adLoaderHost, String placementId) {
        this.loader = adLoaderHost;
        this.placementId = placementId;
    }

    @Override
    public final boolean onCacheConsumed(int platformId) {
        BaseAdLoader baseAdLoader = this.loader;
        if (baseAdLoader.preloadEnabled && baseAdLoader.working && platformId != 22) {
            if (baseAdLoader.mainHandler == null) {
                baseAdLoader.mainHandler = new Handler(Looper.getMainLooper());
            }
            this.loader.mainHandler.post(new CacheRecheckTask(this));
            return true;
        }
        return false;
    }
}
