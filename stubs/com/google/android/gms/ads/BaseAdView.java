// Stand-in for Google Mobile Ads' BaseAdView: a banner that loads a plain "Ad" label.
package com.google.android.gms.ads;

import standin.AdScreens;
import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private ResponseInfo responseInfo;
    private boolean impressed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        paidListener = listener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * Always false here; the SDK reports whether the loaded banner is collapsible.
     */
    public boolean isCollapsible() {
        return false;
    }

    /**
     * The request, ad size and unit id are not used; only the no-fill flag decides the result, a
     * plain label.
     */
    public void loadAd(AdRequest request) {
        AdScreens.post(() -> {
            if (StandIn.noFill) {
                if (adListener != null) adListener.onAdFailedToLoad(StandIn.noFillError());
                return;
            }
            removeAllViews();
            addView(AdScreens.label(getContext()));
            responseInfo = new ResponseInfo();
            impressed = false;
            if (adListener != null) adListener.onAdLoaded();
            if (isAttachedToWindow()) impression();
        });
    }

    public void destroy() {
        removeAllViews();
        responseInfo = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (responseInfo != null) impression();
    }

    private void impression() {
        if (impressed) return;
        impressed = true;
        if (adListener != null) adListener.onAdImpression();
        if (paidListener != null) paidListener.onPaidEvent(StandIn.paid());
    }
}
