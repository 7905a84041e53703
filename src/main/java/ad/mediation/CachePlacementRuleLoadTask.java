/*
 * Runnable that captures a CacheAdLoader, a context and a placement rule, and passes them
 * unchanged to runLoadFlow on whichever thread later runs it.
 */
package ad.mediation;

import android.content.Context;

import com.jalvator.ads.optBean.net.AdPlacementData;

public final class CachePlacementRuleLoadTask implements Runnable {
    public final CacheAdLoader owner;
    public final Context context;
    public final AdPlacementData.AdPlacementRule adPlacementRule;

    public CachePlacementRuleLoadTask(CacheAdLoader owner, Context context, AdPlacementData.AdPlacementRule adPlacementRule) {
        this.owner = owner;
        this.context = context;
        this.adPlacementRule = adPlacementRule;
    }

    @Override
    public void run() {
        owner.runLoadFlow(context, adPlacementRule);
    }
}
