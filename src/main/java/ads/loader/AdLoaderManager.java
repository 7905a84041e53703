/*
 * Lazily creates one shared AdLoaderManager, an AdCache of CachedRewardAd, using double-checked
 * locking on the class so concurrent first calls build only one instance.
 */
package ads.loader;

import cache.AdCache;
import model.CachedRewardAd;

public final class AdLoaderManager extends AdCache<CachedRewardAd> {

    public static volatile AdLoaderManager instance;

    public static AdLoaderManager getInstance() {

        if (instance == null) {

            synchronized (AdLoaderManager.class) {

                if (instance == null) {

                    instance = new AdLoaderManager();
                }
            }
        }

        return instance;
    }
}
