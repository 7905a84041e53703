/*
 * Provides a lazily created singleton cache of CachedNativeAd objects plus a per-placement map of
 * render-show listeners.
 */
package app.ads.loader;

import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;

import java.util.HashMap;
import java.util.Map;

import cache.AdCache;

import nativead.CachedNativeAd;

public final class AdManagerHub extends AdCache<CachedNativeAd> {
    /**
     * volatile for the double-checked locking in getInstance.
     */
    public static volatile AdManagerHub instance;

    public static AdManagerHub getInstance() {
        if (instance == null) {
            synchronized (AdManagerHub.class) {
                if (instance == null) {
                    instance = new AdManagerHub();
                }
            }
        }

        return instance;
    }

    /** The show listeners that found no ad, by placement (the last one of each). */
    public final Map<String, OptAdRenderShowListener> showListeners = new HashMap<>();

    public void addShowListener(String placementId, OptAdRenderShowListener listener) {
        // The put is made while holding the map's own lock, so writes from several threads are
        // serialized.
        synchronized (showListeners) {
            showListeners.put(placementId, listener);
        }
    }
}
