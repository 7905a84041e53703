/*
 * Receives the result of one interstitial load for an InterstitialAdImpl. A failure is reported as
 * -1001 with the SDK code and the bare error text. On success the ad is stored on the owner and
 * given a paid-event listener and an InterstitialContentCallback, and then reportReward is called.
 */
package ads.admob.wrap;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.jalvator.ads.admanager.log.AdLog;


public final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

    public final InterstitialAdImpl owner;
    public final String adId;

    public InterstitialLoadCallback(InterstitialAdImpl owner, String adId) {
        this.owner = owner;
        this.adId = adId;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdLog.d ("third","[A4G] [插页] 加载失败，adId：" + adId + " code：" + loadAdError.getCode() + " message：" + loadAdError.toString());
        owner.reportErrorDetail(-1001, loadAdError.getCode(), loadAdError.toString());
    }

    @Override
    public final void onAdLoaded(@NonNull AdManagerInterstitialAd ad) {
        AdManagerInterstitialAd interstitialAd = (AdManagerInterstitialAd) ad;
        super.onAdLoaded(interstitialAd);
        AdLog.d("third", new StringBuilder("[A4G] [插页] 加载成功，adId：").append(adId).toString());
        // The ad is stored and wired to its callbacks before reportReward, so the owner can show
        // it and its events are handled as soon as the load is reported.
        owner.interstitialAd = interstitialAd;
        interstitialAd.setOnPaidEventListener(new androidx.camera.camera2.interop.f(28, this, interstitialAd));
        interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
        owner.reportReward();
    }
}
