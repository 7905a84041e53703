package manager;

import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig;

import config.AdConfigManager;

/** The ad networks the app registered, by platform id. */
public class AdActualManager {

    private static final AdActualManager INSTANCE = new AdActualManager();

    public static AdActualManager getInstance() {
        return INSTANCE;
    }

    /** The registered network with this id, or null. */
    public AdPlatform getPlatform(int platformId) {
        OptAdPlatformConfig platforms = AdConfigManager.getInstance().platformConfig;
        if (platforms == null) return null;
        for (AdPlatform platform : platforms.getAdPlatforms()) {
            if (platform.getAdPlatformId() == platformId) return platform;
        }
        return null;
    }
}
