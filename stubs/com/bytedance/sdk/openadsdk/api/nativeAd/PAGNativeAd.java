// Stand-in for Pangle's PAGNativeAd: registering its views shows it.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;
import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.StandIn;
import java.util.List;
import standin.AdScreens;

public class PAGNativeAd extends PAGClientBidding {
    private final PAGNativeAdData data = new PAGNativeAdData();

    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        StandIn.load(listener, PAGNativeAd::new);
    }

    public PAGNativeAdData getNativeAdData() {
        return data;
    }

    /**
     * Only posts onAdShowed; no view is made clickable, so this stub never calls onAdClicked.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView, PAGNativeAdInteractionListener listener) {
        if (listener != null) AdScreens.post(listener::onAdShowed);
    }
}
