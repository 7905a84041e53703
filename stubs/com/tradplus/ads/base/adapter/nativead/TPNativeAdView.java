// Stand-in for TradPlus's TPNativeAdView: the texts and images of a native ad for the app's render.
package com.tradplus.ads.base.adapter.nativead;

import android.graphics.drawable.Drawable;
import android.view.View;

public class TPNativeAdView {
    private final String title;
    private final String subTitle;
    private final String callToAction;

    public TPNativeAdView(String title, String subTitle, String callToAction) {
        this.title = title;
        this.subTitle = subTitle;
        this.callToAction = callToAction;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /** The stand-in ad has no media view and no images: its render falls back to the texts. */
    public View getMediaView() {
        return null;
    }

    public Drawable getMainImage() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public Drawable getIconImage() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }
}
