/*
 * One shared registry of rewarded interstitial loaders, made on first use; its kind 10 makes
 * CacheKinds pick AdCacheManager's cache and InterstitialAdWrapper holders.
 */
package rewardinterstitial;

import strategy.PlacementLoaders;

/** The rewarded interstitial placements' loaders (cache kind 10). */
public final class LoaderRegistry extends PlacementLoaders {

    public static volatile LoaderRegistry instance;

    private LoaderRegistry() {
        super(10);
    }

    public static LoaderRegistry getInstance() {
        // Double-checked locking on the volatile field keeps racing first calls to one instance.
        if (instance == null) {
            synchronized (LoaderRegistry.class) {
                if (instance == null) {
                    instance = new LoaderRegistry();
                }
            }
        }
        return instance;
    }
}
