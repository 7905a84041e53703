package com.jalvator.ads.adapter.mintegral;

import app.debug.AdPlatformSettings;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import init.PlatformInitCallback;
import init.InitError;

import com.health.luna.CustomApp;

import app.thread.MainThread;

import tcf.TcfDecoder;

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
public class MintegralAdPlatform extends AbstractAdPlatform {

    private static final String TAG = "MintegralAdPlatform";
    private String mAppId = "";
    private String mAdAppKey = "";
    /**
     * This is a synchronized set so the add, contains and remove calls below can come from any
     * thread. Adding the same id twice stores it once.
     */
    private Set<String> loadAdList = Collections.synchronizedSet(new HashSet<>());

    public MintegralAdPlatform(String appId, String appKey) {
        // In test mode the credentials passed in are ignored and placeholder values are used
        // instead.
        if (AdPlatformSettings.isTestMode(getAdPlatformId())) {
            // TEST
            mAppId = "YOUR_MINTEGRAL_APP_ID";
            mAdAppKey = "YOUR_MINTEGRAL_APP_KEY";
        } else {
            mAppId = appId;
            mAdAppKey = appKey;
        }

    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return MintegralActualAdAdapter.class;
    }

    @Override
    public int getAdPlatformId() {
        return 14;
    }

    public void addLoadedAdId(String adId) {
        loadAdList.add(adId);
    }
    public boolean hasLoadedAdId(String adId) {
        return loadAdList.contains(adId);
    }

    public void removeLoadedAdId(String adId) {
        loadAdList.remove(adId);
    }

    @Override
    public void initPlatform(@NonNull PlatformInitCallback callback) {

        if (!com.jalvator.ads.optAdApi.OptAdSdk.isInitialize()) {

            AdPlatformSettings.isTestMode(getAdPlatformId());
        }
        Context context = CustomApp.getContextWrapper();
        // Init is posted to the main thread, so this method returns before the result is known.
        // The outcome arrives only through callback.
        MainThread.getInstance().runOnMainThread(() -> runInitPlatform(this, context, callback));
    }

    /**
     * Consent and the private-info type are set before sdk.init so they are already in place when
     * the SDK starts. Both follow the user's choice: granted only when the stored TC string
     * (IABTCF_TCString) has purpose 1 consented, denied otherwise. Any exception is reported as a
     * failure with the platform id as prefix, for example "14 init fail:<message>".
     */
    public static void runInitPlatform(MintegralAdPlatform platform, Context context, PlatformInitCallback callback) {
        try {
            MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
            Map<String, String> headers = sdk.getMBConfigurationMap(platform.mAppId, platform.mAdAppKey);

            String tcString = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_TCString", "");
            int consent = !TextUtils.isEmpty(tcString) && TcfDecoder.decode(tcString).getPurposesConsent().bits.get(1) ? 1 : 0;
            sdk.setConsentStatus(context, consent);
            sdk.setUserPrivateInfoType(context, "authority_all_info", consent);
            sdk.init(headers, context);

            callback.onInitSuccess(platform.getAdPlatformId());
        } catch (Exception e) {
            callback.onInitFailure(platform.getAdPlatformId(), InitError.create(platform.getAdPlatformId() + " init fail:" + e.getMessage()));
        }
    }

}
