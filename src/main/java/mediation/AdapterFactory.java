package mediation;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.AdPlatform;

import java.util.HashMap;
import java.util.Map;

import manager.AdActualManager;

/** One show adapter per registered network, made from the class the network names. */
public final class AdapterFactory {

    private static final Map<Integer, BaseActualAdAdapter> ADAPTERS = new HashMap<>();

    private AdapterFactory() {
    }

    public static synchronized void clear() {
        ADAPTERS.clear();
    }

    /** The network's adapter, or null when the network is not registered or has none. */
    public static synchronized BaseActualAdAdapter getAdapter(int platformId) {
        BaseActualAdAdapter adapter = ADAPTERS.get(platformId);
        if (adapter != null) return adapter;
        AdPlatform platform = AdActualManager.getInstance().getPlatform(platformId);
        if (platform == null || platform.getShowAdapterClass() == null) return null;
        try {
            adapter = platform.getShowAdapterClass().getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            AdLog.e("framework", "no adapter for platform " + platformId + ": " + e);
            return null;
        }
        ADAPTERS.put(platformId, adapter);
        return adapter;
    }
}
