// Stand-in for Google Mobile Ads' RewardedInterstitialAd: a plain full-screen "Ad" dialog that grants one reward when shown.
package com.google.android.gms.ads.rewardedinterstitial;

import standin.AdScreens;
import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardedInterstitialAd {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;

    /**
     * adUnitId and request are ignored in this stub, unlike the SDK, which requests an ad for that
     * unit.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        AdScreens.post(() -> {
            if (StandIn.noFill) callback.onAdFailedToLoad(StandIn.noFillError());
            else callback.onAdLoaded(new RewardedInterstitialAd());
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

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // The reward is always 1 of type "reward" here; the SDK reports the amount and type
        // configured for the ad unit.
        StandIn.show(activity, callback, paidListener, () -> listener.onUserEarnedReward(new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "reward";
            }
        }));
    }
}
