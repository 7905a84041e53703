/*
 * Provides one lazily created, process-wide AdCache of VideoAdWrapper entries, reached only
 * through getInstance, which builds it on first use.
 */
package ads.load;

import cache.AdCache;

import videoad.VideoAdWrapper;

public final class AdLoadManager extends AdCache<VideoAdWrapper> {

    // instance with safe double-checked locking
    public static volatile AdLoadManager instance;

    public static AdLoadManager getInstance() {
        if (instance == null) {
            synchronized (AdLoadManager.class) {
                if (instance == null) {
                    instance = new AdLoadManager();
                }
            }
        }
        return instance;
    }
}
