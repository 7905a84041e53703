// Stand-in for Pangle's PAGInterstitialAd: a plain full-screen "Ad" dialog.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.PAGFullScreenAd;
import com.bytedance.sdk.openadsdk.api.StandIn;

public class PAGInterstitialAd extends PAGFullScreenAd {
    /**
     * placementId and request are ignored; StandIn.noFill alone decides the outcome.
     */
    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        StandIn.load(listener, PAGInterstitialAd::new);
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        showScreen(activity);
    }
}
