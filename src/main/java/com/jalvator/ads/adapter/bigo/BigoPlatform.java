/*
 * Registers the Bigo network under platform id 19, using the app id given to the constructor.
 * initPlatform calls BigoAdSdk.initialize directly on the calling thread and turns on debug mode
 * when debugging is on globally or for id 19. Success arrives only through the SDK's onInitialized
 * listener. An Exception thrown by initialize is reported as a failure with the message "19 init
 * fail:" followed by the exception text.
 */
package com.jalvator.ads.adapter.bigo;

import app.debug.AdPlatformSettings;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;

import init.PlatformInitCallback;
import init.InitError;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;

import com.health.luna.CustomApp;

@Keep
public class BigoPlatform extends AbstractAdPlatform {

    /**
     * Passed unchanged into AdConfig.setAppId, with no null or empty check.
     */
    private final String appId;

    public BigoPlatform(String appId) {
        this.appId = appId;
    }

    @Override
    public int getAdPlatformId() {
        return 19;
    }

    @Override
    public void initPlatform(@NonNull final PlatformInitCallback callback) {
        try {
            Context context = CustomApp.getContextWrapper();
            // The listener handles only onInitialized, so this method never reports failure unless
            // initialize throws.
            BigoAdSdk.initialize(context, new AdConfig.Builder().setAppId(appId).setDebug(AdPlatformSettings.isDebugMode() || AdPlatformSettings.isDebugPlatform(getAdPlatformId())).build(), new BigoAdSdk.InitListener() {
                @Override
                public void onInitialized() {
                    callback.onInitSuccess(getAdPlatformId());
                }
            });
        } catch (Exception e) {
            // Only Exception is caught here, unlike the AdMob platform which catches Throwable, so
            // an Error thrown by initialize propagates to the caller.
            callback.onInitFailure(getAdPlatformId(), InitError.create(getAdPlatformId() + " init fail:" + e.getMessage()));
        }
    }


    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return BigoActualAdAdapter.class;
    }
}
