// Stand-in for Pangle's PAGNativeAdData: plain texts and a plain "Ad" media view; no icon or logo.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import standin.AdScreens;

public class PAGNativeAdData {
    private View mediaView;

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "Stand-in native ad";
    }

    public String getButtonText() {
        return "Open";
    }

    public View getMediaView() {
        if (mediaView == null) mediaView = AdScreens.label(AdScreens.context());
        return mediaView;
    }

    public PAGImageItem getIcon() {
        return null;
    }

    public View getAdLogoView() {
        return null;
    }
}
