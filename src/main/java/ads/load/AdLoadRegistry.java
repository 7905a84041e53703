/*
 * Keeps one shared map from placement ID to the AdLoader serving it, so StrategyLoadTask can reuse
 * a placement's loader across requests instead of building a new one.
 */
package ads.load;

import ad.mediation.AdLoader;

import java.util.HashMap;

public final class AdLoadRegistry {

    // instance with safe double-checked locking
    public static volatile AdLoadRegistry instance;

    // placementId - AdLoader
    public final HashMap<String, AdLoader> strategies = new HashMap<>();

    public static AdLoadRegistry getInstance() {
        if (instance == null) {
            synchronized (AdLoadRegistry.class) {
                if (instance == null) {
                    instance = new AdLoadRegistry();
                }
            }
        }
        return instance;
    }
}
