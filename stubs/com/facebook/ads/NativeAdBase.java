// Stand-in for Meta Audience Network's NativeAdBase: plain texts; registering a view for interaction logs the impression.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import standin.AdScreens;

public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;
    private boolean impressed;

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
        AdScreens.watch(context);
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /**
     * No request is made; the result comes from StandIn.load, posted on the main looper.
     */
    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        StandIn.load(this, listener, () -> loaded = true);
    }

    public String getAdvertiserName() {
        return loaded ? "Ad" : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    void registered(View view) {
        if (!loaded || impressed) return;
        impressed = true;
        AdScreens.post(() -> {
            if (listener != null) listener.onLoggingImpression(this);
        });
    }

    /**
     * Does nothing here, unlike the SDK, which releases the views it registered.
     */
    public void unregisterView() {
    }

    @Override
    public void destroy() {
        loaded = false;
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The bid is ignored here, unlike the SDK, which loads the ad the bid names.
         */
        public NativeAdLoadConfigBuilder withBid(String bid) {
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_BODY, AD_CALL_TO_ACTION;

        public static void tagView(View view, NativeComponentTag tag) {
            if (view != null) view.setTag(tag);
        }
    }
}
