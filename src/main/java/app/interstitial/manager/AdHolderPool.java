/*
 * Gives one process-wide AdCache of interstitial holders, created on first use with double-checked
 * locking; the volatile field lets other threads see only the fully built pool.
 */
package app.interstitial.manager;

import cache.AdCache;

import holder.InterstitialAdHolder;

public final class AdHolderPool extends AdCache<InterstitialAdHolder> {

    public static volatile AdHolderPool instance;

    public static AdHolderPool getInstance() {
        if (instance == null) {
            synchronized (AdHolderPool.class) {
                if (instance == null) {
                    instance = new AdHolderPool();
                }
            }
        }
        return instance;
    }
}
