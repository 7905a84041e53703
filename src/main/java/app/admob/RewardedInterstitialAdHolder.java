/*
 * Receives the result of one rewarded-interstitial load. A failure records the floor miss when
 * there was a floor, and reports the SDK's code and text. A success stores the ad on the
 * controller and attaches a PaidEventHandler and a RewardedInterstitialAdCallback built from this
 * holder. It then records the floor hit and the rounded floor price, copies the adapter's source
 * ids and reports the load.
 */
package app.admob;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.jalvator.ads.admanager.log.AdLog;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import app.ads.AdUtils;
import pricing.AdmobPriceStore;

/**
 * Hears one load of RewardedInterstitialLoadTask: cpm is the request's floor (none when zero or less), threshold the
 * server's eCPM. A loaded ad gets its paid and full-screen listeners.
 */
public final class RewardedInterstitialAdHolder extends RewardedInterstitialAdLoadCallback {
    public final RewardedInterstitialLoadTask parent;
    public final double cpm;
    public final double threshold;

    public RewardedInterstitialAdHolder(RewardedInterstitialLoadTask parent, double cpm, double threshold) {
        this.parent = parent;
        this.cpm = cpm;
        this.threshold = threshold;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        RewardedInterstitialAdController controller = parent.controller;
        // A cpm of zero or less means no floor was sent, so the price store is left alone.
        if (cpm > 0) {
            AdmobPriceStore.getInstance().recordFailed(cpm, controller.adId);
        }
        AdLog.d("third", "[Admob] [激励式插页] 加载失败，adId：" + controller.adId + " code：" + loadAdError.getCode() + " message：" + loadAdError.toString());
        controller.reportErrorDetail(-1001, loadAdError.getCode(), "AdMob no msg,  onAdFailedToLoad errorMsg = " + loadAdError.toString());
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
        RewardedInterstitialAdController controller = parent.controller;
        AdLog.d("third", "[Admob] [激励式插页] 加载成功，adId：" + controller.adId + ", message：" + ad.getResponseInfo());
        // The ad is stored first, so the controller's showAd can use it once this callback
        // returns.
        controller.rewardedInterstitialAd = ad;
        ad.setOnPaidEventListener(new PaidEventHandler(this, cpm, 1));
        ad.setFullScreenContentCallback(new RewardedInterstitialAdCallback(this));
        if (cpm > 0) {
            AdmobPriceStore.getInstance().recordLoaded(cpm, controller.adId);
            controller.floorPrice = AdUtils.roundEcpm(cpm);
        }
        AdapterResponseInfo info = ad.getResponseInfo().getLoadedAdapterResponseInfo();
        // With no adapter info, the controller keeps the source ids of an earlier load.
        if (info != null) {
            controller.adSourceId = info.getAdSourceId();
            controller.adSourceInstanceId = info.getAdSourceInstanceId();
        }
        // This is called after the ids are copied, so the report names this response's source.
        LoadReport.reportLoaded(controller, controller.adId, controller.adSourceId, cpm, threshold);
    }
}
