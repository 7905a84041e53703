// Stand-in switches for the Google Mobile Ads stand-ins (not an SDK class): no-fill and the price a test may set.
package com.google.android.gms.ads;

import android.app.Activity;
import standin.AdScreens;

public final class StandIn {
    /** A test sets this to make every load fail with no fill. */
    public static boolean noFill;
    /** What one impression earns, in micros of USD. */
    public static long valueMicros = 1000;

    private StandIn() {}

    public static LoadAdError noFillError() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    public static AdValue paid() {
        return new AdValue(3, "USD", valueMicros);
    }

    /** Shows a full-screen ad: shown, impression and paid at once, onShown (the reward), dismissed when it closes. */
    public static void show(Activity activity, FullScreenContentCallback callback, OnPaidEventListener paid, Runnable onShown) {
        if (!AdScreens.show(activity, () -> {
            if (callback != null) callback.onAdDismissedFullScreenContent();
        })) {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(1, "No activity.", "com.google.android.gms.ads"));
            return;
        }
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (paid != null) paid.onPaidEvent(paid());
        if (onShown != null) onShown.run();
    }
}
