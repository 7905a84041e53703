// Stand-in for Google Mobile Ads' AdManagerInterstitialAd: shows a plain full-screen "Ad" dialog.
package com.google.android.gms.ads.admanager;

import standin.AdScreens;
import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandIn;

public final class AdManagerInterstitialAd {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    /**
     * The context, unit id and request are unused; the result is posted on the main looper.
     */
    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        AdScreens.post(() -> {
            if (StandIn.noFill) callback.onAdFailedToLoad(StandIn.noFillError());
            else callback.onAdLoaded(new AdManagerInterstitialAd());
        });
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public void show(Activity activity) {
        StandIn.show(activity, callback, paidListener, null);
    }
}
