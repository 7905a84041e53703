/*
 * Adapts CacheAdLoader to AdLoader for the mix strategy, which is also the loader PlacementLoaders
 * falls back to for unrecognised modes. The kind picks the cache read by isReady and isEmpty and
 * the holder built for each loaded ad.
 */
package strategy;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ad.mediation.AdLoader;
import ad.mediation.CacheAdLoader;
import cache.AdCache;
import cache.CachedAd;

/** A placement's loader in the mix mode (bidding and cache), for one cache kind. */
public class MixCacheHost extends CacheAdLoader implements AdLoader {

    private final int kind;

    public MixCacheHost(String placementId, int kind) {
        // The kind is recorded through making before CacheAdLoader's constructor runs, because
        // getCacheManager may be called there while kind still reads 0.
        super(CacheKinds.making(placementId, kind));
        this.kind = kind;
    }

    @Override
    public CachedAd createAdItem(Context context, String tag, String placementId, OptAdInfoInner adInfo) {
        return CacheKinds.holder(kind, placementId, adInfo);
    }

    @Override
    public AdCache getCacheManager() {
        return CacheKinds.cache(CacheKinds.kindOf(kind));
    }

    @Override
    public void load(boolean autoLoad, OptAdLoadListener listener) {
        this.autoLoad = autoLoad;
        loadListener = listener;
        startWork(false);
    }

    @Override
    public void cancel() {
        stopWork();
    }

    @Override
    public boolean isReady() {
        // Ready when the cache currently returns an ad for this unit.
        return getCacheManager().getAd(adUnitId) != null;
    }

    @Override
    public boolean isEmpty() {
        return getCacheManager().get(adUnitId).isEmpty();
    }

    @Override
    public OptAdLoadListener getListener() {
        return loadListener;
    }

    @Override
    public void report(Object value, String key) {
        putExtra(value, key);
    }

    @Override
    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    @Override
    public void stopAutoLoad() {
        // Both turns off auto-load and stops work, unlike setAutoLoad, which only changes the
        // flag.
        autoLoad = false;
        stopWork();
    }

    @Override
    public int getPriority() {
        return ControllerData.STRATEGY_MODE_MIX;
    }
}
