// Stand-in for Meta Audience Network's InterstitialAd: shows a plain full-screen "Ad" dialog over the resumed activity.
package com.facebook.ads;

import android.content.Context;
import standin.AdScreens;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
        AdScreens.watch(context);
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    /**
     * placementId plays no part in this load.
     */
    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        StandIn.load(this, listener, () -> loaded = true);
    }

    public boolean show() {
        if (!loaded || !AdScreens.show(null, () -> {
            if (listener != null) listener.onInterstitialDismissed(this);
        })) return false;
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
        }
        return true;
    }

    @Override
    public void destroy() {
        loaded = false;
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The bid is dropped; the load does not depend on it.
         */
        public InterstitialAdLoadConfigBuilder withBid(String bid) {
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
