/*
 * Receives AdMob's result for the load that one InterstitialLoadTask started and writes it onto
 * that task's controller. A failure is logged, counted against the floor and reported as an error.
 * A success stores the ad, attaches the paid and full-screen listeners, records the floor and
 * source network, and ends with the shared load report.
 */
package app.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.jalvator.ads.admanager.log.AdLog;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.AdUtils;
import pricing.AdmobPriceStore;

/**
 * Hears one load of InterstitialLoadTask: cpm is the request's floor (none when zero or less), threshold the
 * server's eCPM. A loaded ad gets its paid and full-screen listeners.
 */
public final class InterstitialAdHolder extends InterstitialAdLoadCallback {
    public final InterstitialLoadTask parent;
    public final double cpm;
    public final double threshold;

    public InterstitialAdHolder(InterstitialLoadTask parent, double cpm, double threshold) {
        this.parent = parent;
        this.cpm = cpm;
        this.threshold = threshold;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        InterstitialAdController controller = parent.controller;
        // Only loads that carried a floor are counted in the price store; floorless loads leave
        // its stats alone.
        if (cpm > 0) {
            AdmobPriceStore.getInstance().recordFailed(cpm, controller.adId);
        }
        AdLog.d("third", "[Admob] [插页] 加载失败，adId：" + controller.adId + " code：" + loadAdError.getCode() + " message：" + loadAdError.toString());
        // The adapter gets AdMob's own error code together with the full error text.
        controller.reportErrorDetail(-1001, loadAdError.getCode(), "AdMob no msg,  onAdFailedToLoad errorMsg = " + loadAdError.toString());
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd ad) {
        InterstitialAdController controller = parent.controller;
        AdLog.d("third", "[Admob] [插页] 加载成功，adId：" + controller.adId + ", message：" + ad.getResponseInfo());
        // Stored here so the controller's showAd can present it.
        controller.interstitialAd = ad;
        // The paid-event handler gets this load's floor.
        ad.setOnPaidEventListener(new PaidEventHandler(this, cpm, 0));
        ad.setFullScreenContentCallback(new InterstitialAdCallback(this));
        // With no floor, floorPrice keeps whatever value it had before.
        if (cpm > 0) {
            AdmobPriceStore.getInstance().recordLoaded(cpm, controller.adId);
            controller.floorPrice = AdUtils.roundEcpm(cpm);
        }
        AdapterResponseInfo info = ad.getResponseInfo().getLoadedAdapterResponseInfo();
        // Null when AdMob gives no loaded-adapter info; the source ids then keep their earlier
        // values.
        if (info != null) {
            controller.adSourceId = info.getAdSourceId();
            controller.adSourceInstanceId = info.getAdSourceInstanceId();
        }
        // Reported last, once the source id is set, because LoadReport derives the network code
        // from it.
        LoadReport.reportLoaded(controller, controller.adId, controller.adSourceId, cpm, threshold);
    }
}
