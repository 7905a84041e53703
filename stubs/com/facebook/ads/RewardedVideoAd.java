// Stand-in for Meta Audience Network's RewardedVideoAd: a plain full-screen "Ad" dialog; the video completes when shown.
package com.facebook.ads;

import android.content.Context;
import standin.AdScreens;

public class RewardedVideoAd implements Ad {
    private final String placementId;
    private S2SRewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
        AdScreens.watch(context);
    }

    public RewardedVideoAdLoadConfigBuilder buildLoadAdConfig() {
        return new RewardedVideoAdLoadConfigBuilder();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        listener = config.listener;
        StandIn.load(this, listener, () -> loaded = true);
    }

    public boolean show() {
        if (!loaded || !AdScreens.show(null, () -> {
            if (listener != null) listener.onRewardedVideoClosed();
        })) return false;
        loaded = false;
        // onRewardServerSuccess and onRewardServerFailed are never called here, so no server-side
        // reward result reaches the listener.
        if (listener != null) {
            listener.onLoggingImpression(this);
            listener.onRewardedVideoCompleted();
        }
        return true;
    }

    @Override
    public void destroy() {
        loaded = false;
    }

    public static class RewardedVideoLoadAdConfig {
        final S2SRewardedVideoAdListener listener;

        RewardedVideoLoadAdConfig(S2SRewardedVideoAdListener listener) {
            this.listener = listener;
        }
    }

    public class RewardedVideoAdLoadConfigBuilder {
        private S2SRewardedVideoAdListener listener;

        public RewardedVideoAdLoadConfigBuilder withAdListener(S2SRewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The bid and cache-failure settings are ignored here.
         */
        public RewardedVideoAdLoadConfigBuilder withBid(String bid) {
            return this;
        }

        public RewardedVideoAdLoadConfigBuilder withFailOnCacheFailureEnabled(boolean enabled) {
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return new RewardedVideoLoadAdConfig(listener);
        }
    }
}
