/*
 * Registers the Meta Audience Network under platform id 11. initPlatform takes the Application
 * from CustomApp and turns on the SDK debugger when debugging is on globally or for id 11. It then
 * starts initialization with an InitCallback listener. That listener turns the SDK's InitResult
 * into onInitSuccess, or into onInitFailure carrying the SDK's message. getShowAdapterClass points
 * the library at FaceBookActualAdAdapter.
 */
package com.jalvator.ads.adapter.facebook;

import app.debug.AdPlatformSettings;

import android.app.Application;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;

import init.PlatformInitCallback;
import init.InitError;

import com.health.luna.CustomApp;

@Keep
public class FaceBookAdPlatform extends AbstractAdPlatform {
    private static final String TAG = "FaceBookAdPlatform";


    /**
     * A non-static inner class, so it can read the outer platform's id when the SDK calls back.
     */
    public final class InitCallback implements AudienceNetworkAds.InitListener {
        public final PlatformInitCallback callback;

        public InitCallback(PlatformInitCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onInitialized(@NonNull final AudienceNetworkAds.InitResult result) {
            int adPlatformId = FaceBookAdPlatform.this.getAdPlatformId();
            // If callback.onInitSuccess throws, the catch reports a failure as well, so the caller
            // can receive success followed by failure.
            try {
                if (result.isSuccess()) {
                    callback.onInitSuccess(adPlatformId);
                } else {
                    adPlatformId = FaceBookAdPlatform.this.getAdPlatformId();
                    callback.onInitFailure(adPlatformId, InitError.create(result.getMessage()));
                }
            } catch (Throwable e) {
                adPlatformId = FaceBookAdPlatform.this.getAdPlatformId();
                callback.onInitFailure(adPlatformId, InitError.create(result.getMessage()));

            }
        }
    }

    @Override
    public int getAdPlatformId() {
        return 11;
    }

    @Override
    public void initPlatform(@NonNull final PlatformInitCallback callback) {
        Application application = CustomApp.getInstance();
        initSdk(application, callback);
    }

    private void initSdk(Application application, @NonNull PlatformInitCallback callback) {
        if (AdPlatformSettings.isDebugMode() || AdPlatformSettings.isDebugPlatform(getAdPlatformId())) {
            AdSettings.turnOnSDKDebugger(application);
        }
        // The result arrives later through InitCallback, not from this call's return.
        AudienceNetworkAds.buildInitSettings(application).withInitListener(new InitCallback(callback)).initialize();


    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return FaceBookActualAdAdapter.class;
    }



}
