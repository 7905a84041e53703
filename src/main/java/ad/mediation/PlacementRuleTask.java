/*
 * Runnable that binds a WaterfallAdLoader, a context and a placement rule, and calls loadGlobal
 * with them when executed, so the global load can run later elsewhere.
 */
package ad.mediation;

import android.content.Context;

import com.jalvator.ads.optBean.net.AdPlacementData;

public final class PlacementRuleTask implements Runnable {
    public final WaterfallAdLoader loader;
    public final Context context;
    public final AdPlacementData.AdPlacementRule adPlacementRule;

    public PlacementRuleTask(WaterfallAdLoader loader, Context context, AdPlacementData.AdPlacementRule adPlacementRule) {
        this.loader = loader;
        this.context = context;
        this.adPlacementRule = adPlacementRule;
    }

    @Override
    public void run() {
        loader.loadGlobal(context, adPlacementRule);
    }
}
