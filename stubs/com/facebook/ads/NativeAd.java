// Stand-in for Meta Audience Network's NativeAd.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdBodyText() {
        return getAdvertiserName() == null ? null : "Stand-in native ad";
    }

    /**
     * Ignores the media, icon and clickable views, which the SDK makes clickable.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        registered(view);
    }
}
