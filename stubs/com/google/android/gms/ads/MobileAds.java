// Stand-in for Google Mobile Ads' MobileAds (initialisation and app-wide settings).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static boolean appMuted;
    private static float appVolume = 1f;

    /**
     * Does nothing here; the SDK starts up its adapters.
     */
    public static void initialize(Context context) {
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    public static void setAppVolume(float volume) {
        appVolume = volume;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
