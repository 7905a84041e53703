/*
 * Runnable that keeps a BaseAdLoader, a context and a placement rule and, when run, calls
 * startSerialLoad with them, so the serial load can be scheduled away from the caller.
 */
package ad.mediation;

import android.content.Context;

import com.jalvator.ads.optBean.net.AdPlacementData;

public final class PlacementRuleRetryTask implements Runnable {
    public final BaseAdLoader owner;
    public final Context context;
    public final AdPlacementData.AdPlacementRule adPlacementRule;

    public PlacementRuleRetryTask(BaseAdLoader owner, Context context, AdPlacementData.AdPlacementRule adPlacementRule) {
        this.owner = owner;
        this.context = context;
        this.adPlacementRule = adPlacementRule;
    }

    @Override
    public void run() {
        owner.startSerialLoad(context, adPlacementRule);
    }
}
