/*
 * Wraps an AdMob AdManagerInterstitialAd behind the RewardedAdapter contract. loadAd posts the
 * request to the main thread, InterstitialLoadCallback stores the loaded ad in interstitialAd, and
 * showAd displays it on the given activity.
 */
package ads.admob.wrap;

import com.jalvator.ads.admanager.log.AdLog;

import android.app.Activity;

import androidx.annotation.Nullable;


import app.ads3.AdTaskRunnable;
import app.bidding.BidResult;
import app.thread.MainThread;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.RewardedAdapter;

import java.util.Map;

/**
 * Admob的插屏
 */
public final class InterstitialAdImpl extends RewardedAdapter<AdManagerInterstitialAd> {

    public final String logTag = InterstitialAdImpl.class.getSimpleName();
    /**
     * Assigned by InterstitialLoadCallback.onAdLoaded; release only clears the reference.
     */
    public AdManagerInterstitialAd interstitialAd;
    public String adId = "";

    public InterstitialAdImpl(AdStatusListener statusListener) {
        super(statusListener);
    }

    @Override
    public final void release() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    @Override
    public final void loadAd(String payLoad, Map<String, Object> netExtra) {
        // payLoad also serves as the request id in log lines, and it is passed with the constant 3
        // to the main-thread task.
        adId = payLoad;
        MainThread.getInstance().runOnMainThread(new AdTaskRunnable(3, this, payLoad));
    }

    @Override
    public final void loadBidAd(String payLoad, BidResult result) {

    }

    @Override
    public final boolean showAd(@Nullable Activity activity) {
        AdLog.d("third", new StringBuilder("[A4G] [插页] 开始调用show，adId：").append(adId).toString());
        // Returns false without showing when nothing is loaded or activity is null; true only
        // means that show was called.
        if (interstitialAd != null && activity != null) {
            AdLog.d("third", new StringBuilder("[A4G] [插页] 开始show，adId：").append(adId).toString());
            interstitialAd.show(activity);
            return true;
        } else {
            return false;
        }
    }
}
