// Stand-in for Google Mobile Ads' NativeAdView: holds the asset views; registering the ad counts an impression.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private View headlineView, bodyView, callToActionView, iconView, advertiserView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public View getAdChoicesView() {
        return null;
    }

    /**
     * The impression is counted here at once, and only once per ad, whereas the SDK records it
     * when the ad view is shown.
     */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        ad.impression();
    }
}
