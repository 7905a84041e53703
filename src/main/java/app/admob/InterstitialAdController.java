/*
 * Drives AdMob interstitials for the ad SDK. loadAd picks the unit id and posts an
 * InterstitialLoadTask to the main looper. The InterstitialAdHolder then stores the loaded ad in
 * interstitialAd, showAd presents it, and release drops it. loadBidAd does nothing, so this
 * adapter only loads by unit id.
 */
package app.admob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.RewardedAdapter;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Map;

import app.bidding.BidResult;
import app.debug.AdPlatformSettings;

/**
 * Loads and shows AdMob interstitials. The load runs on the main looper (InterstitialLoadTask); InterstitialAdHolder hears it and
 * InterstitialAdCallback the shown ad.
 */
public final class InterstitialAdController extends RewardedAdapter<InterstitialAd> {
    public final String adName = InterstitialAdController.class.getSimpleName();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by loadAd before the load is posted; the holder, the price store and the logs all read
     * it.
     */
    public String adId = "";
    public String adSourceId = "";
    public String adSourceInstanceId = "";
    /**
     * Reset to zero each time an ad is shown.
     */
    public int clickCount;
    /**
     * Stays -1 until a load with a positive floor succeeds; it then holds that floor, rounded.
     */
    public double floorPrice = -1;
    public InterstitialAd interstitialAd;

    public InterstitialAdController(AdStatusListener listener) {
        super(listener);
    }

    @Override
    public final void loadAd(String adUnitId, Map<String, Object> ext) {
        // In test mode a fixed test unit replaces the given one.
        adId = AdPlatformSettings.isTestMode(priority) ? "ca-app-pub-3940256099942544/1033173712" : adUnitId;
        // Posting keeps the AdMob load call on the main looper, whatever thread loadAd runs on.
        handler.post(new InterstitialLoadTask(this, ext));
    }

    @Override
    public final void loadBidAd(String bidToken, BidResult bidResult) {
        // 无需实现
    }

    @Override
    public final boolean showAd(@Nullable Activity activity) {
        AdLog.d("third", "[Admob] [插页] 开始调用show，adId：" + adId);
        if (interstitialAd == null || activity == null) {
            return false;
        }
        clickCount = 0;
        // True means show was called, not that the ad appeared; the ad stays in interstitialAd
        // until release.
        interstitialAd.show(activity);
        return true;
    }

    @Override
    public final void release() {
        interstitialAd = null;
    }
}
