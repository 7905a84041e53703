/*
 * Initialises the Vungle SDK as platform 12. Before calling Vungle.init it builds a cache config,
 * passes an ANDROID_ID session event and sets consent from the stored IAB TCF string. The init
 * callback reports success or failure to PlatformInitCallback. Callers can also mark, query and
 * clear ad ids as loaded in a synchronized set.
 */
package com.jalvator.ads.adapter.vungle;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.model.SessionData;
import com.vungle.warren.n1_2;
import com.vungle.warren.session.SessionAttribute;
import com.vungle.warren.session.SessionEvent;
import com.vungle.warren.v1_2;
import com.vungle.warren.x_2;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import init.InitError;
import init.PlatformInitCallback;

import com.health.luna.CustomApp;

import tcf.TcfDecoder;

@Keep
public class VungleAdPlatform extends AbstractAdPlatform {
    private static final String TAG = "VungleAdPlatform";

    private final String mAppId;

    private Set<String> loadAdList = Collections.synchronizedSet(new HashSet<String>());

    public VungleAdPlatform(String appId) {
        mAppId = appId;
    }

    @Override
    public void initPlatform(@NonNull final PlatformInitCallback callback) {
        v1_2.a_2 cacheConfig = new v1_2.a_2();
        // b is 20,971,520 and a is 22,020,096; both products fit in int, so the cast to long loses
        // nothing.
        cacheConfig.b = 20 * 1024 * 1024;
        cacheConfig.a = (long) (21 * 1024 * 1024);
        cacheConfig.c = false;
        n1_2.b().d(new SessionData
                .Builder()
                .setEvent(SessionEvent.ANDROID_ID)
                .addData(SessionAttribute.USED, true)
                .build());

        // This wrapper of cacheConfig is the last argument to Vungle.init.
        final v1_2 initAdConfig = new v1_2(cacheConfig);

        // Consent is set with version "1.0.0" every time, before init: OPTED_IN only when the stored
        // TC string (IABTCF_TCString) has purpose 1 consented, OPTED_OUT otherwise.
        String tcString = PreferenceManager.getDefaultSharedPreferences(CustomApp.getContextWrapper()).getString("IABTCF_TCString", "");
        // && short-circuits, so TcfDecoder is never called when no TC string is stored.
        boolean consent = !TextUtils.isEmpty(tcString) && TcfDecoder.decode(tcString).getPurposesConsent().bits.get(1);
        Vungle.updateConsentStatus(consent ? Vungle.Consent.OPTED_IN : Vungle.Consent.OPTED_OUT, "1.0.0");
        Vungle.getConsentStatus();
        Vungle.getConsentMessageVersion();

        final Context context = CustomApp.getContextWrapper();

        // onSuccess and a(VungleException) report to the callback with id 12, and b(String) is
        // ignored.
        Vungle.init(mAppId, context, new x_2() {
            @Override
            public void onSuccess() {
                callback.onInitSuccess(getAdPlatformId());
            }

            @Override
            public void a(VungleException e) {
                // A null exception still counts as failure, reported with the message "null".
                if (null != e) {
                    callback.onInitFailure(getAdPlatformId(), InitError.create(e.getMessage()));
                } else {
                    callback.onInitFailure(getAdPlatformId(), InitError.create("null"));
                }
            }

            @Override
            public void b(String s) {
                // ignore
            }
        }, initAdConfig);
    }

    @Override
    public Class<? extends BaseActualAdAdapter> getShowAdapterClass() {
        return VungleActualAdAdapter.class;
    }

    @Override
    public int getAdPlatformId() {
        // VungleSdkInitTask looks up this same id 12.
        return 12;
    }

    public boolean hasLoadedAdId(String adId) {
        return loadAdList.contains(adId);
    }

    public void removeLoadedAdId(String adId) {
        loadAdList.remove(adId);
    }

    public void addLoadedAdId(String adId) {
        loadAdList.add(adId);
    }
}
