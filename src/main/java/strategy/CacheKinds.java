/*
 * Maps the integer cache kind that a registry passes to its loader hosts onto the shared cache for
 * that kind and the holder class a loaded ad is wrapped in. Each of the three hosts calls making
 * in its super argument, reads kindOf when fetching the cache, and calls holder for each new ad.
 * The supported kinds are 1 to 7 and 10; any other number throws IllegalArgumentException.
 */
package strategy;

import com.jalvator.ads.ad.data.OptAdInfoInner;

import ads.load.AdLoadManager;
import ads.loader.AdLoaderManager;
import adwrapper.InterstitialAdWrapper;
import app.ads.loader.AdManagerHub;
import app.interstitial.manager.AdHolderPool;
import appopen.AppOpenAdCache;
import banner.BannerAdCache;
import cached.CachedMixBannerAd;
import cache.AdCache;
import cache.CachedAd;
import holder.AppOpenAdHolder;
import holder.BannerAdHolder;
import holder.InterstitialAdHolder;
import mixbanner.AdCacheHub;
import model.CachedRewardAd;
import nativead.CachedNativeAd;
import rewardinterstitial.AdCacheManager;
import videoad.VideoAdWrapper;

/**
 * The cache kinds the loader hosts are made for (the numbers the registries pass): each kind's
 * cache and the holder its loads make.
 */
final class CacheKinds {

    private CacheKinds() {
    }

    /** The kind of the host being made: the loaders' constructors ask for the cache before the host's field is set. */
    private static final ThreadLocal<Integer> MAKING = new ThreadLocal<>();

    /**
     * Returns the placement id unchanged, so the call can sit inside a super argument and still
     * record the kind first.
     */
    static String making(String placementId, int kind) {
        MAKING.set(kind);
        return placementId;
    }

    static int kindOf(int kind) {
        // A host passes its own field, which reads 0 until its constructor body runs, and then the
        // kind recorded by making on this thread is used; kind 0 with nothing recorded on the
        // thread throws NullPointerException when the null Integer is unboxed.
        return kind != 0 ? kind : MAKING.get();
    }

    /**
     * For example, kind 10 returns AdCacheManager's cache, the one LoaderRegistry's loaders use.
     */
    static AdCache cache(int kind) {
        switch (kind) {
            case 1:
                return BannerAdCache.getInstance();
            case 2:
                return AdHolderPool.getInstance();
            case 3:
                return AppOpenAdCache.getInstance();
            case 4:
                return AdManagerHub.getInstance();
            case 5:
                return AdLoaderManager.getInstance();
            case 6:
                return AdCacheHub.getInstance();
            case 7:
                return AdLoadManager.getInstance();
            case 10:
                return AdCacheManager.getCache();
            default:
                throw new IllegalArgumentException("no ad cache of kind " + kind);
        }
    }

    static CachedAd holder(int kind, String placementId, OptAdInfoInner adInfo) {
        switch (kind) {
            case 1:
                return new BannerAdHolder(placementId, adInfo);
            case 2:
                return new InterstitialAdHolder(placementId, adInfo);
            case 3:
                return new AppOpenAdHolder(placementId, adInfo);
            case 4:
                return new CachedNativeAd(placementId, adInfo);
            case 5:
                return new CachedRewardAd(placementId, adInfo);
            case 6:
                return new CachedMixBannerAd(placementId, adInfo);
            case 7:
                return new VideoAdWrapper(placementId, adInfo);
            case 10:
                return new InterstitialAdWrapper(placementId, adInfo);
            default:
                throw new IllegalArgumentException("no ad holder of kind " + kind);
        }
    }
}
