/*
 * Wraps an AdMob app-open ad behind the InterstitialAdapter contract. loadAd schedules the request
 * on the main thread, AppOpenLoadCallback stores the loaded ad in appOpenAd, and showAd displays
 * it on an activity. adId keeps the latest request id for log lines.
 */
package ads.admob.wrap;

import com.jalvator.ads.admanager.log.AdLog;

import android.app.Activity;

import androidx.annotation.Nullable;


import app.bidding.BidResult;
import app.thread.MainThread;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jalvator.ads.optActualAd.impl.AdStatusListener;
import com.jalvator.ads.optActualAd.impl.InterstitialAdapter;

import java.util.Map;

/**
 * Admob开屏
 */
public final class AppOpenAdImpl extends InterstitialAdapter<AppOpenAd> {

    /**
     * Stays null until AppOpenLoadCallback.onAdLoaded assigns it, and showAd refuses to show while
     * it is null; release only clears the reference.
     */
    public AppOpenAd appOpenAd;
    public final String logTag = AppOpenAdImpl.class.getSimpleName();
    public String adId = "";

    public AppOpenAdImpl(AdStatusListener statusListener) {
        super(statusListener);
    }

    @Override
    public final void release() {
        if (appOpenAd != null) {
            appOpenAd = null;
        }
    }

    @Override
    public final void loadAd(int adNetwork, String requestId, Map<String, Object> netExtra) {
        // index is 1 when adNetwork is 1 and 2 for any other value; the main-thread task gets it
        // together with this adapter, the request id and the constant 3.
        int index = 1;
        if (adNetwork != 1) {
            index = 2;
        }
        adId = requestId;
        MainThread.getInstance().runOnMainThread(new androidx.profileinstaller.a_2(this, requestId, index, 3));
    }

    @Override
    public final void loadBidAd(int reportParty, BidResult result, String requestId) {

    }

    @Override
    public final boolean showAd(@Nullable Activity activity) {
        AdLog.d("third", new StringBuilder("[A4G] [开屏] 开始调用show，adId：").append(adId).toString());
        if (appOpenAd == null || activity == null) {
            return false;
        } else {
            AdLog.d("third", new StringBuilder("[A4G] [开屏] 开始show，adId：").append(adId).toString());
            appOpenAd.show(activity);
            return true;
        }
    }
}
