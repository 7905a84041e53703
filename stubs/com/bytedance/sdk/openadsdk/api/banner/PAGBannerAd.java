// Stand-in for Pangle's PAGBannerAd: its view is a plain "Ad" label; shown when attached.
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;
import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.StandIn;
import standin.AdScreens;

public class PAGBannerAd extends PAGClientBidding {
    private PAGBannerAdInteractionListener listener;
    private View view;

    /**
     * placementId and request are ignored here; StandIn.noFill alone decides between error 20001
     * and an ad.
     */
    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        StandIn.load(listener, PAGBannerAd::new);
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getBannerView() {
        if (view == null) {
            view = AdScreens.label(AdScreens.context());
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (listener != null) listener.onAdShowed();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    public void destroy() {
        view = null;
    }
}
