// Stand-in for TopOn's NativeAd: plain texts, a plain "Ad" media view; preparing the view counts the impression.
package com.anythink.nativead.api;

import android.graphics.Bitmap;
import android.view.View;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.IATThirdPartyMaterial;
import standin.AdScreens;

public class NativeAd {
    private final ATAdInfo info;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean impressed;

    NativeAd(ATAdInfo info) {
        this.info = info;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public IATThirdPartyMaterial getAdMaterial() {
        return new IATThirdPartyMaterial() {
            @Override public String getTitle() { return "Ad"; }
            @Override public String getDescriptionText() { return "Stand-in native ad"; }
            @Override public String getCallToActionText() { return "Open"; }
            @Override public View getAdIconView() { return null; }
            @Override public String getIconImageUrl() { return ""; }
            @Override public View getAdMediaView(Object... params) { return AdScreens.label(AdScreens.context()); }
            @Override public String getMainImageUrl() { return ""; }
            @Override public String getAdChoiceIconUrl() { return ""; }
            @Override public Bitmap getAdLogo() { return null; }
            @Override public int getVideoWidth() { return 0; }
            @Override public int getVideoHeight() { return 0; }
            @Override public int getMainImageWidth() { return 0; }
            @Override public int getMainImageHeight() { return 0; }
        };
    }

    public void renderAdContainer(ATNativeAdView view, View content) {
    }

    public void destroy() {
        eventListener = null;
        dislikeListener = null;
    }

    /**
     * The impression fires on prepare here, whether or not the view is ever visible; the SDK
     * counts it when the ad is shown on screen.
     */
    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        if (impressed) return;
        impressed = true;
        AdScreens.post(() -> {
            if (eventListener != null) eventListener.onAdImpressed(view, info);
        });
    }
}
