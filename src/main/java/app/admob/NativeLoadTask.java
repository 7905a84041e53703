/*
 * Runs one AdMob native request for a NativeAdController, which takes it as a Runnable. One floor
 * string drives both the request and the cpm given to the loaded-ad listener and to the failure
 * path. Failures, clicks and impressions are reported straight on the controller, so the task
 * keeps no state of its own beyond the controller and the extras.
 */
package app.admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.health.luna.CustomApp;
import com.jalvator.ads.admanager.log.AdLog;

import androidx.annotation.NonNull;

import java.util.Map;

import pricing.AdmobPriceStore;

/**
 * Starts one native load of the controller's ad unit with the floor of the load's extras; each
 * native ad it brings goes to NativeAdLoadedListener, clicks, shows and failures to the controller.
 */
public final class NativeLoadTask implements Runnable {
    public final NativeAdController controller;
    public final Map extras;

    public NativeLoadTask(NativeAdController controller, Map extras) {
        this.controller = controller;
        this.extras = extras;
    }

    @Override
    public final void run() {
        // The same floor string builds the request at the end of run, so the cpm recorded for this
        // load matches the floor sent to AdMob.
        String floor = AdHelper.floorOf(extras);
        double cpm = AdHelper.floorCpm(floor);
        AdLog.d("third", "[Admob] [原生] 开始加载，adId：" + controller.adId);
        AdLoader adLoader = new AdLoader.Builder(CustomApp.getContextWrapper(), controller.adId)
                .forNativeAd(new NativeAdLoadedListener(this, cpm, AdHelper.serverCpmOf(extras)))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A cpm of zero or less means the request carried no floor, so the price
                        // store records nothing.
                        if (cpm > 0) {
                            AdmobPriceStore.getInstance().recordFailed(cpm, controller.adId);
                        }
                        AdLog.d("third", "[Admob] [原生] 加载失败，adId：" + controller.adId + " code：" + loadAdError.getCode() + " message：" + loadAdError.toString());
                        // The fixed -1001 goes first, the SDK's own error code second and its full
                        // error text as the message.
                        controller.reportErrorDetail(-1001, loadAdError.getCode(), "AdMob no msg,  onAdFailedToLoad errorMsg = " + loadAdError.toString());
                    }

                    @Override
                    public void onAdClicked() {
                        AdLog.d("third", "[Admob] [原生] 点击，adId：" + controller.adId);
                        int code = AdHelper.getPlatformCode(controller.adSourceId);
                        if (code > -1) {
                            controller.reportFail(code);
                        } else {
                            controller.reportClick();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        AdLog.d("third", "[Admob] [原生] show成功，adId：" + controller.adId);
                        // The source id is read when the impression arrives, so it is whatever the
                        // controller holds at that moment. A code above -1 reports the play with
                        // that code, and anything else reports the plain play.
                        int code = AdHelper.getPlatformCode(controller.adSourceId);
                        if (code > -1) {
                            controller.reportPlayCode(code);
                        } else {
                            controller.reportPlay();
                        }
                    }
                })
                .build();
        adLoader.loadAd(AdHelper.buildAdmobRequest(floor).build());
    }
}
