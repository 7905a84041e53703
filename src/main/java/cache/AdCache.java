package cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The loaded ads of one format, by placement, best first as the loaders put them. Showing an ad takes
 * it out and tells the placement's loader, which may load another.
 */
public abstract class AdCache<T extends CachedAd<?>> {

    /** Told when an ad of the placement was used; true when the loader starts checking its stock. */
    public interface CacheConsumeListener {
        boolean onCacheConsumed(int platformId);
    }

    public final Map<String, List<T>> cacheMap = new HashMap<>();
    public final Map<String, CacheConsumeListener> consumeListeners = new HashMap<>();

    /** The placement's ads (a copy). */
    public List<T> get(String placementId) {
        synchronized (cacheMap) {
            List<T> list = cacheMap.get(placementId);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    public void put(String placementId, T ad) {
        synchronized (cacheMap) {
            List<T> list = cacheMap.get(placementId);
            if (list == null) {
                list = new ArrayList<>();
                cacheMap.put(placementId, list);
            }
            if (!list.contains(ad)) list.add(ad);
        }
    }

    /** Puts back an ad that was taken but not shown. */
    public void putCachedAd(T ad) {
        if (ad != null && ad.adInfo != null) put(ad.adInfo.getPlacementId(), ad);
    }

    /** Drops the ads that expired. */
    public void clearExpired() {
        synchronized (cacheMap) {
            for (List<T> list : cacheMap.values()) {
                Iterator<T> it = list.iterator();
                while (it.hasNext()) {
                    T ad = it.next();
                    if (ad.actualAd != null && ad.actualAd.isExpired()) it.remove();
                }
            }
        }
    }

    /** The first ad of the placement that is ready to show. */
    public T getAd(String placementId) {
        for (T ad : get(placementId)) {
            if (ad.isReady()) return ad;
        }
        return null;
    }

    /** The first ready ad of the placement from the given network. */
    public T getAdByPlatform(int platformId, String placementId) {
        for (T ad : get(placementId)) {
            if (ad.isReady() && ad.adInfo != null && ad.adInfo.getPlatformId() == platformId) return ad;
        }
        return null;
    }

    public void removeAd(T ad) {
        synchronized (cacheMap) {
            for (List<T> list : cacheMap.values()) list.remove(ad);
        }
    }

    public void removeAds(String placementId) {
        synchronized (cacheMap) {
            cacheMap.remove(placementId);
        }
    }

    /** Drops every ad of the network. */
    public void removeAll(int platformId) {
        remove(platformId, null);
    }

    /** Drops the network's ads; with a bid token, only the ad whose bid carries it. */
    public void remove(int platformId, String bidToken) {
        synchronized (cacheMap) {
            for (List<T> list : cacheMap.values()) {
                Iterator<T> it = list.iterator();
                while (it.hasNext()) {
                    T ad = it.next();
                    if (ad.adInfo == null || ad.adInfo.getPlatformId() != platformId) continue;
                    if (bidToken == null || (ad.adInfo.getBidInfo() != null && bidToken.equals(ad.adInfo.getBidInfo().payload))) it.remove();
                }
            }
        }
    }

    /** The ad was shown: it leaves the cache and the placement's loader is told. */
    public void onAdShown(T ad) {
        if (ad == null) return;
        removeAd(ad);
        if (ad.adInfo == null) return;
        CacheConsumeListener listener;
        synchronized (cacheMap) {
            listener = consumeListeners.get(ad.adInfo.getPlacementId());
        }
        if (listener != null) listener.onCacheConsumed(ad.adInfo.getPlatformId());
    }
}
