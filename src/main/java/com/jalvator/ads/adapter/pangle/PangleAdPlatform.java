/*
 * Registers Pangle as ad platform 6 and starts its SDK. initPlatform builds a PAGConfig from the
 * app id and the app icon in AppContextHolder, then calls PAGSdk.init. It forwards the SDK's
 * success or failure to the caller's callback with this platform's id. Any Throwable thrown while
 * starting is reported as a failure.
 */
package com.jalvator.ads.adapter.pangle;

import com.health.luna.CustomApp;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;

import init.PlatformInitCallback;
import init.InitError;

import appcontext.AppContextHolder;

@Keep
public class PangleAdPlatform extends AbstractAdPlatform {
    private final String AppId;
    private final String TAG = "PangleAdPlatform";

    public PangleAdPlatform(String appId) {
        AppId = appId;
    }

    @Override
    public int getAdPlatformId() {
        // PangleBidConfig looks up this same id, 6, to initialize the platform.
        return 6;
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return PangleActualAdAdapter.class;
    }

    @Override
    public void initPlatform(@NonNull final PlatformInitCallback callback) {
        try {
            PAGSdk.init(CustomApp.getContextWrapper(), buildConfig(AppId, AppContextHolder.getInstance().appIcon), new PAGSdk.PAGInitCallback() {
                @Override
                public void success() {
                    callback.onInitSuccess(getAdPlatformId());
                }

                @Override
                public void fail(int i, String s) {
                    callback.onInitFailure(getAdPlatformId(), new InitError(i, s));
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            callback.onInitFailure(getAdPlatformId(),
                    InitError.create(getAdPlatformId() + " init fail:" + throwable.getMessage()));
        }
    }

    /**
     * Sets rendering to use TextureView and turns off multi-process support.
     */
    private PAGConfig buildConfig(String appId, int appIcon) {
        return new PAGConfig.Builder()
                .appId(appId)
                .appIcon(appIcon)
                .useTextureView(true)
                .supportMultiProcess(false)
                .build();
    }
}
