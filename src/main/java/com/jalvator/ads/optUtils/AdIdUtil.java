/*
 * Caches the advertising id in a static field, empty until init's fetch reports back.
 */
package com.jalvator.ads.optUtils;

import android.content.Context;

import com.jalvator.ads.optAdApi.helper.OnIdGotCallback;

import device.DeviceIds;

/** The advertising id the SDK sends with its requests, fetched once through the app's device ids. */
public final class AdIdUtil {

    /**
     * volatile so an id written on the callback's thread is seen by readers on other threads.
     * Starting at "" means getAdId never returns null.
     */
    private static volatile String adId = "";

    private AdIdUtil() {
    }

    public static String getAdId() {
        return adId;
    }

    public static void setAdId(String id) {
        // A null id is stored as "".
        adId = id == null ? "" : id;
    }

    /**
     * Each call starts a fresh fetch. The id is stored before the callback runs, but the callback
     * gets the raw gaid, which may be null where the stored value is "".
     */
    public static void init(Context context, OnIdGotCallback callback) {
        DeviceIds.INSTANCE.fetchAdvertisingId(context, new DeviceIds.Callback() {
            @Override
            public void onIdsReceived(DeviceIds.Ids ids) {
                setAdId(ids.getGaid());
                if (callback != null) callback.onIdGot(ids.getGaid(), ids.getDuid());
            }
        });
    }
}
