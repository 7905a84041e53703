/*
 * Built by RewardedInterstitialAdController.loadAd and run on the main looper. It reads the floor
 * once, uses it for both the request and the holder's cpm, and passes the server eCPM from the
 * extras as the holder's threshold.
 */
package app.admob;

import com.health.luna.CustomApp;
import com.jalvator.ads.admanager.log.AdLog;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.util.Map;

/** Starts one load of the controller's ad unit with the floor of the load's extras. */
public final class RewardedInterstitialLoadTask implements Runnable {
    public final RewardedInterstitialAdController controller;
    public final Map extras;

    public RewardedInterstitialLoadTask(RewardedInterstitialAdController controller, Map extras) {
        this.controller = controller;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // One floor string feeds both the request and the cpm, so within this run they always
        // agree.
        String floor = AdHelper.floorOf(extras);
        AdLog.d("third", "[Admob] [激励式插页] 开始加载，adId：" + controller.adId);
        RewardedInterstitialAd.load(CustomApp.getContextWrapper(), controller.adId, AdHelper.buildAdmobRequest(floor).build(),
                new RewardedInterstitialAdHolder(this, AdHelper.floorCpm(floor), AdHelper.serverCpmOf(extras)));
    }
}
