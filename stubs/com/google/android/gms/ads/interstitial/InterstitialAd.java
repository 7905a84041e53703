// Stand-in for Google Mobile Ads' InterstitialAd: shows a plain full-screen "Ad" dialog.
package com.google.android.gms.ads.interstitial;

import standin.AdScreens;
import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandIn;

public final class InterstitialAd {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    /**
     * adUnitId and request are ignored in this stub, unlike the Google Mobile Ads SDK, which
     * requests an ad for that unit; here the outcome depends only on StandIn.noFill.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdScreens.post(() -> {
            if (StandIn.noFill) callback.onAdFailedToLoad(StandIn.noFillError());
            else callback.onAdLoaded(new InterstitialAd());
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
