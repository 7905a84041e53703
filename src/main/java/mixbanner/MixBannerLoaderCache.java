/*
 * Holds one shared loader set for these placements for the whole process, created lazily on the
 * first getInstance call.
 */
package mixbanner;

import strategy.PlacementLoaders;

/** The mixed banner/native placements' loaders (cache kind 6). */
public final class MixBannerLoaderCache extends PlacementLoaders {

    public static volatile MixBannerLoaderCache instance;

    private MixBannerLoaderCache() {
        super(6);
    }

    public static MixBannerLoaderCache getInstance() {
        if (instance == null) {
            synchronized (MixBannerLoaderCache.class) {
                // Checked again under the lock so that threads racing past the first check still
                // create only one instance.
                if (instance == null) {
                    instance = new MixBannerLoaderCache();
                }
            }
        }
        return instance;
    }
}
