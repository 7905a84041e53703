// Stand-in for Meta Audience Network's banner AdView: loads a plain "Ad" label; the impression is logged when shown.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;
import standin.AdScreens;

public class AdView extends RelativeLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener listener;
    private boolean loaded;
    private boolean impressed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * placementId and adSize play no part in this load.
     */
    public void loadAd(AdViewLoadConfig config) {
        listener = config.listener;
        AdScreens.watch(getContext());
        StandIn.load(this, listener, () -> {
            removeAllViews();
            addView(AdScreens.label(getContext()));
            loaded = true;
            if (isAttachedToWindow()) impression();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) impression();
    }

    private void impression() {
        if (impressed) return;
        impressed = true;
        if (listener != null) listener.onLoggingImpression(this);
    }

    @Override
    public void destroy() {
        removeAllViews();
        loaded = false;
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The bid is dropped; the load does not depend on it.
         */
        public AdViewLoadConfigBuilder withBid(String bid) {
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }
}
