/*
 * Runnable that binds a CacheAdLoader, a context and a placement rule, and calls runSerialLoad
 * with them when run, so the serial load can be scheduled apart from the caller.
 */
package ad.mediation;

import android.content.Context;

import com.jalvator.ads.optBean.net.AdPlacementData;

public final class CachePlacementRuleRetryTask implements Runnable {
    public final CacheAdLoader owner;
    public final Context context;
    public final AdPlacementData.AdPlacementRule adPlacementRule;

    public CachePlacementRuleRetryTask(CacheAdLoader owner, Context context, AdPlacementData.AdPlacementRule adPlacementRule) {
        this.owner = owner;
        this.context = context;
        this.adPlacementRule = adPlacementRule;
    }

    @Override
    public void run() {
        owner.runSerialLoad(context, adPlacementRule);
    }
}
