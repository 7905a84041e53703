// Stand-in for Pangle's PAGAppOpenAd: a plain full-screen "Ad" dialog.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.PAGFullScreenAd;
import com.bytedance.sdk.openadsdk.api.StandIn;

public class PAGAppOpenAd extends PAGFullScreenAd {
    /**
     * placementId and the request, with its timeout, are ignored; StandIn.noFill decides the
     * outcome.
     */
    public static void loadAd(String placementId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        StandIn.load(listener, PAGAppOpenAd::new);
    }

    public void setAdInteractionListener(PAGAppOpenAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        showScreen(activity);
    }
}
