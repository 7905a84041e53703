/*
 * Registers the AdMob network under platform id 4 and starts its SDK. initPlatform passes the work
 * to TaskExecutor, where the task initializes MobileAds, schedules MuteAppRunnable on the main
 * thread, and registers a test device when debugging is on. Success is reported only after all
 * three steps return. Any Throwable raised by them is reported as a failure whose message starts
 * with "4 init fail:". getShowAdapterClass points the library at AdMobActualAdAdapter.
 */
package com.jalvator.ads.adapter.admob;

import app.admob.AdHelper;

import app.debug.AdPlatformSettings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;

import java.util.Arrays;

import init.PlatformInitCallback;
import init.InitError;

import executor.TaskExecutor;

import com.health.luna.CustomApp;

@Keep
public class AdMobAdPlatform extends AbstractAdPlatform {

    @Override
    public int getAdPlatformId() {
        // The same id is used in both init callbacks, in the failure message, and in the
        // debug-platform check.
        return 4;
    }

    @Override
    public void initPlatform(@NonNull final PlatformInitCallback callback) {
        // The context is read on the calling thread before the task is queued.
        final Context context = CustomApp.getContextWrapper();
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MobileAds.initialize(context);
                    initAppMuted();
                    initializeExtras(context);
                    callback.onInitSuccess(getAdPlatformId());
                } catch (Throwable e) {
                    // A throw from any step counts, including test-device setup, so
                    // MobileAds.initialize may already have run when failure is reported.
                    callback.onInitFailure(getAdPlatformId(), InitError.create(getAdPlatformId() + " init fail:" + e.getMessage()));
                }
            }
        });

    }

    private void initAppMuted(){
        // The Handler is bound to the main looper, so the mute runs on the main thread about 100
        // ms later, whichever thread the executor uses.
        new Handler(Looper.getMainLooper()).postDelayed(new MuteAppRunnable(), 100);
    }

    /**
     * In debug mode registers this device, identified by the hashed android id, as an AdMob test device.
     */
    @SuppressLint("HardwareIds")
    private void initializeExtras(Context hostContext) {
        if (AdPlatformSettings.isDebugMode() || AdPlatformSettings.isDebugPlatform(getAdPlatformId())) {
            RequestConfiguration.Builder requestConfiguration =
                    new RequestConfiguration.Builder();
            String[] testDeviceIds = new String[1];
            try {
                // The hash is computed once and kept in the shared AdHelper.cachedValue. If
                // computing it throws, the stack trace is printed and the current cachedValue is
                // still used as the id.
                if (TextUtils.isEmpty(AdHelper.cachedValue)) {
                    AdHelper.cachedValue = AdHelper.md5(Settings.Secure.getString(hostContext.getContentResolver(), "android_id")).toUpperCase();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            testDeviceIds[0] = AdHelper.cachedValue;
            // A fresh builder is used, so the configuration passed to MobileAds carries only this
            // one test device id.
            requestConfiguration.setTestDeviceIds(Arrays.asList(testDeviceIds));
            MobileAds.setRequestConfiguration(requestConfiguration.build());
        }
    }


    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return AdMobActualAdAdapter.class;
    }
}
