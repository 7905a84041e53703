/*
 * Receives the result of one rewarded load. On failure it notes the floor miss and reports the
 * error. On success it hands the ad to the controller, wires the paid and full-screen listeners,
 * records the floor hit and source ids, and then reports the load.
 */
package app.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.jalvator.ads.admanager.log.AdLog;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.ads.AdUtils;
import pricing.AdmobPriceStore;

/**
 * Hears one load of RewardedLoadTask: cpm is the request's floor (none when zero or less), threshold the
 * server's eCPM. A loaded ad gets its paid and full-screen listeners.
 */
public final class RewardedAdHolder extends RewardedAdLoadCallback {
    public final RewardedLoadTask parent;
    public final double cpm;
    public final double threshold;

    public RewardedAdHolder(RewardedLoadTask parent, double cpm, double threshold) {
        this.parent = parent;
        this.cpm = cpm;
        this.threshold = threshold;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        RewardedAdController controller = parent.controller;
        if (cpm > 0) {
            AdmobPriceStore.getInstance().recordFailed(cpm, controller.adId);
        }
        AdLog.d("third", "[Admob] [激励] 加载失败，adId：" + controller.adId + " code：" + loadAdError.getCode() + " message：" + loadAdError.toString());
        controller.reportErrorDetail(-1001, loadAdError.getCode(), "AdMob no msg,  onAdFailedToLoad errorMsg = " + loadAdError.toString());
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedAd ad) {
        RewardedAdController controller = parent.controller;
        AdLog.d("third", "[Admob] [激励] 加载成功，adId：" + controller.adId + ", message：" + ad.getResponseInfo());
        // The ad is stored before anything else, so showAd can play it as soon as this callback
        // has run.
        controller.rewardedAd = ad;
        ad.setOnPaidEventListener(new LoadPaidListener(this, cpm, 1));
        ad.setFullScreenContentCallback(new RewardedAdCallback(this));
        if (cpm > 0) {
            AdmobPriceStore.getInstance().recordLoaded(cpm, controller.adId);
            // floorPrice is only set when a floor was used, so a load without one keeps the
            // earlier value.
            controller.floorPrice = AdUtils.roundEcpm(cpm);
        }
        // The adapter info can be null, and then the source ids of the previous load stay on the
        // controller.
        AdapterResponseInfo info = ad.getResponseInfo().getLoadedAdapterResponseInfo();
        if (info != null) {
            controller.adSourceId = info.getAdSourceId();
            controller.adSourceInstanceId = info.getAdSourceInstanceId();
        }
        // This runs last so the report carries the source id just taken from this response.
        LoadReport.reportLoaded(controller, controller.adId, controller.adSourceId, cpm, threshold);
    }
}
