/*
 * Gathers the loader maps of every format's registry into one list, then calls stopAutoLoad on
 * each loader in each map. The list is rebuilt on every call, so it always reads each registry's
 * current map.
 */
package com.jalvator.ads.optAdApi.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ad.mediation.AdLoader;
import ads.load.AdLoadRegistry;
import ads.loader.PlacementLoaderRegistry;
import app.ads.loader.AdLoaderManager;
import app.interstitial.manager.PlacementCache;

/** Acts on the placement loaders of every ad format at once. */
public final class OptLoaderHelper {
    /**
     * Only static methods, so no instances.
     */
    private OptLoaderHelper() {
    }

    /** Stops the automatic reloading of every placement loader. */
    public static void stopAllAutoLoader() {
        List<Map<String, AdLoader>> registries = new ArrayList<>();
        registries.add(banner.BannerLoaderRegistry.getInstance().loaders);
        registries.add(appopen.LoaderRegistry.getInstance().loaders);
        registries.add(rewardinterstitial.LoaderRegistry.getInstance().loaders);
        registries.add(mixbanner.MixBannerLoaderCache.getInstance().loaders);
        registries.add(PlacementCache.getInstance().loaders);
        registries.add(AdLoaderManager.getInstance().loaders);
        registries.add(AdLoadRegistry.getInstance().strategies);
        registries.add(PlacementLoaderRegistry.getInstance().loaderMap);
        for (Map<String, AdLoader> loaders : registries) {
            // Iterating values() while another thread changes the map could fail. Holding the
            // map's monitor only keeps out writers that lock the same map.
            synchronized (loaders) {
                for (AdLoader loader : loaders.values()) {
                    loader.stopAutoLoad();
                }
            }
        }
    }
}
