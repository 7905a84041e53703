// Stand-in for Pangle's PAGRewardedAd: a plain full-screen "Ad" dialog that rewards once shown.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.PAGFullScreenAd;
import com.bytedance.sdk.openadsdk.api.StandIn;

public class PAGRewardedAd extends PAGFullScreenAd {
    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        StandIn.load(listener, PAGRewardedAd::new);
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        // The reward comes as soon as the dialog opens, before dismissal, and is always 1
        // "reward".
        if (showScreen(activity) && listener != null) {
            ((PAGRewardedAdInteractionListener) listener).onUserEarnedReward(new PAGRewardItem(1, "reward"));
        }
    }
}
