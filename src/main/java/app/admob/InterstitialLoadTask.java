/*
 * Posted by InterstitialAdController to the main looper. It reads the floor from the load's
 * extras, builds the AdMob request with it, and gives a new InterstitialAdHolder the parsed floor
 * cpm and the server's eCPM.
 */
package app.admob;

import com.health.luna.CustomApp;
import com.jalvator.ads.admanager.log.AdLog;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Map;

/** Starts one load of the controller's ad unit with the floor of the load's extras. */
public final class InterstitialLoadTask implements Runnable {
    public final InterstitialAdController controller;
    public final Map extras;

    public InterstitialLoadTask(InterstitialAdController controller, Map extras) {
        this.controller = controller;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // One floor string drives both the request sent to AdMob and the cpm the holder uses for
        // price bookkeeping.
        String floor = AdHelper.floorOf(extras);
        AdLog.d("third", "[Admob] [插页] 开始加载，adId：" + controller.adId);
        InterstitialAd.load(CustomApp.getContextWrapper(), controller.adId, AdHelper.buildAdmobRequest(floor).build(),
                new InterstitialAdHolder(this, AdHelper.floorCpm(floor), AdHelper.serverCpmOf(extras)));
    }
}
