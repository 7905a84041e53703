/*
 * Starts the ad networks listed in the platform config, with one init call for each network not
 * yet marked started. A success marks the network, so a later init call skips it. A failure is
 * only logged and leaves the network unmarked, so the next call tries it again.
 */
package sdkcore;

import android.app.Application;

import androidx.annotation.NonNull;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdPlatform;
import com.jalvator.ads.optAdApi.config.OptAdPlatformConfig;

import init.PlatformInitCallback;
import init.InitError;

/** Starts each ad network the app registered; a network that started is marked so. */
public final class AdPlatformInitializer {

    private static final AdPlatformInitializer INSTANCE = new AdPlatformInitializer();

    public static AdPlatformInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application application, OptAdPlatformConfig platformConfig) {
        // With no config there are no networks to start, so the call does nothing.
        if (platformConfig == null) return;
        for (final AdPlatform platform : platformConfig.getAdPlatforms()) {
            if (platform.isInitSucceed()) continue;
            platform.init(new PlatformInitCallback() {
                @Override
                public void onInitSuccess(int platformId) {
                    platform.setInitSucceed();
                }

                @Override
                public void onInitFailure(int platformId, @NonNull InitError error) {
                    AdLog.d("framework", "platform " + platformId + " init failed: " + error);
                }
            });
        }
    }
}
