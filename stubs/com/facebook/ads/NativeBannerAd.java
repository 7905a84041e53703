// Stand-in for Meta Audience Network's NativeBannerAd.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Always empty here, not the ad's social context.
     */
    public String getAdSocialContext() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view, MediaView adIconView) {
        registered(view);
    }
}
