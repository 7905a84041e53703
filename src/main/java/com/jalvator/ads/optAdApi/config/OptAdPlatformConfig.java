package com.jalvator.ads.optAdApi.config;

import com.jalvator.ads.optActualAd.impl.AdPlatform;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad networks the SDK mediates, made with {@link Builder}; OptAdSdk.addAdPlatform adds more after
 * initialisation. A network added twice (same platform id) replaces the earlier one.
 */
public class OptAdPlatformConfig {
    private final List<AdPlatform> adPlatforms = new ArrayList<>();

    public List<AdPlatform> getAdPlatforms() {
        return adPlatforms;
    }

    public void addAdPlatform(AdPlatform adPlatform) {
        for (int i = 0; i < adPlatforms.size(); i++) {
            if (adPlatforms.get(i).getAdPlatformId() == adPlatform.getAdPlatformId()) {
                adPlatforms.set(i, adPlatform);
                return;
            }
        }
        adPlatforms.add(adPlatform);
    }

    public static class Builder {
        private final OptAdPlatformConfig config = new OptAdPlatformConfig();

        public Builder addAdPlatform(AdPlatform adPlatform) {
            config.addAdPlatform(adPlatform);
            return this;
        }

        public OptAdPlatformConfig build() {
            return config;
        }
    }
}
