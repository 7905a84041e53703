/*
 * Built by RewardedAdController.loadAd and run on its main-looper handler. The RewardedAdHolder it
 * creates takes the floor's cpm and the server eCPM, and reports the outcome back to the same
 * controller.
 */
package app.admob;

import com.health.luna.CustomApp;
import com.jalvator.ads.admanager.log.AdLog;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Map;

/** Starts one load of the controller's ad unit with the floor of the load's extras. */
public final class RewardedLoadTask implements Runnable {
    public final RewardedAdController controller;
    public final Map extras;

    public RewardedLoadTask(RewardedAdController controller, Map extras) {
        this.controller = controller;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // The floor is read once, so the request floor and the holder's cpm come from the same
        // value.
        String floor = AdHelper.floorOf(extras);
        AdLog.d("third", "[Admob] [激励] 开始加载，adId：" + controller.adId);
        RewardedAd.load(CustomApp.getContextWrapper(), controller.adId, AdHelper.buildAdmobRequest(floor).build(),
                new RewardedAdHolder(this, AdHelper.floorCpm(floor), AdHelper.serverCpmOf(extras)));
    }
}
