/*
 * Adapts BaseAdLoader to the AdLoader interface for the lite mix strategy, with the cache kind
 * choosing which cache it reads and which holder each loaded ad becomes. PlacementLoaders makes it
 * when a placement's rule names STRATEGY_MODE_MIX_LITE; load and cancel then start and stop the
 * base loader's work.
 */
package strategy;

import android.content.Context;

import com.jalvator.ads.ad.data.ControllerData;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import ad.mediation.AdLoader;
import ad.mediation.BaseAdLoader;
import ad.mediation.LoadCallback;
import cache.AdCache;
import cache.CachedAd;

/** A placement's loader in the lite mix mode, for one cache kind. */
public class AdLoaderHost extends BaseAdLoader implements AdLoader {

    private final int kind;

    public AdLoaderHost(String placementId, int kind) {
        // making records the kind on this thread before the superclass constructor runs, since
        // argument expressions are evaluated before the super call.
        super(CacheKinds.making(placementId, kind));
        this.kind = kind;
    }

    @Override
    public CachedAd createLoader(Context context, String extraKey, String placementId, OptAdInfoInner adInfo) {
        return CacheKinds.holder(kind, placementId, adInfo);
    }

    @Override
    public AdCache getCache() {
        // While kind still reads 0 during superclass construction, kindOf falls back to the kind
        // recorded on this thread.
        return CacheKinds.cache(CacheKinds.kindOf(kind));
    }

    @Override
    public void load(boolean autoLoad, OptAdLoadListener listener) {
        preloadEnabled = autoLoad;
        loadListener = listener;
        startWork(false);
    }

    @Override
    public void cancel() {
        stopWork();
    }

    @Override
    public boolean isReady() {
        return getCache().getAd(placementId) != null;
    }

    @Override
    public boolean isEmpty() {
        return getCache().get(placementId).isEmpty();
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
        preloadEnabled = autoLoad;
    }

    @Override
    public void stopAutoLoad() {
        preloadEnabled = false;
        stopWork();
    }

    /** This loader does not take the TopOn pre-bid callback. */
    @Override
    public void setCallback(LoadCallback callback) {
    }

    @Override
    public int getPriority() {
        // The strategy mode constant doubles as the priority, so each host reports the mode it was
        // made for.
        return ControllerData.STRATEGY_MODE_MIX_LITE;
    }
}
