/*
 * Registers this ad platform under id 28 and names A4GActualAdAdapter as the class that creates
 * its ad objects. initPlatform runs start-up as a TaskExecutor task: MobileAds.initialize, then
 * scheduling the mute check, then debug-only test-device setup. Only after all three does it call
 * the success callback. Any Throwable along the way is logged and turned into a failure callback
 * whose message starts with the platform id.
 */
package com.jalvator.ads.adapter.a4g;

import app.debug.AdPlatformSettings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;

import java.util.Arrays;

import executor.TaskExecutor;

import init.InitError;
import init.PlatformInitCallback;

import ads.admob.wrap.AdPaidUtils;

import com.health.luna.CustomApp;

@Keep
public class A4GAdPlatform extends AbstractAdPlatform {

    @Override
    public int getAdPlatformId() {
        return 28;
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return A4GActualAdAdapter.class;
    }

    @Override
    public void initPlatform(@NonNull PlatformInitCallback callback) {
        Context appContext = CustomApp.getContextWrapper();
        // The callback fires on the executor's thread rather than the caller's. If initialize
        // throws, the later steps are skipped and only onInitFailure is called.
        TaskExecutor.execute(() -> {
            try {
                MobileAds.initialize(appContext);
                initAppMuted();
                initializeExtras(appContext);
                callback.onInitSuccess(getAdPlatformId());
            } catch (Throwable throwable) {
                AdLog.e(ThrowableLogHelper.exception(throwable));
                // The failure text is the platform id, then " init fail:", then the throwable's
                // message, so a throwable without a message gives "28 init fail:null".
                callback.onInitFailure(getAdPlatformId(), InitError.create(getAdPlatformId() + " init fail:" + throwable.getMessage()));
            }
        });
    }

    private void initAppMuted() {

        // The mute check is posted to the main looper with a 100 ms delay. It runs on the main
        // thread outside this try block, so its errors never reach the init callback.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new AppMuteTask(), 100);

    }

    private void initializeExtras(Context context) {

        // Test device ids are set only when debug mode is on globally or for this platform id.
        if (AdPlatformSettings.isDebugMode() || AdPlatformSettings.isDebugPlatform(getAdPlatformId())) {
            String[] testDeviceIds = new String[1];
            // The test device id is derived from the hashed ANDROID_ID and cached after the first computation.
            try {
                // A hashing failure is only printed. the cached id (tag) keeps its earlier value,
                // and that value is still put in the array.
                if (TextUtils.isEmpty(AdPaidUtils.tag)) {
                    AdPaidUtils.tag = AdPaidUtils.md5(Settings.Secure.getString(context.getContentResolver(), "android_id")).toUpperCase();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            testDeviceIds[0] = AdPaidUtils.tag;
            RequestConfiguration requestConfiguration =
                    new RequestConfiguration.Builder()
                            .setTestDeviceIds(Arrays.asList(testDeviceIds))
                            .build();
            // This replaces the SDK's request configuration with one that holds only the single
            // test device id.
            MobileAds.setRequestConfiguration(requestConfiguration);
        }

    }
}
