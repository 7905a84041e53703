// Stand-in switch for the Meta Audience Network stand-ins (not an SDK class): a test sets noFill to make loads fail.
package com.facebook.ads;

public final class StandIn {
    public static boolean noFill;

    private StandIn() {}

    /** Posts the load result on the main looper: onError with no fill, or onAdLoaded. */
    static void load(Ad ad, AdListener listener, Runnable onFill) {
        standin.AdScreens.post(() -> {
            if (noFill) {
                if (listener != null) listener.onError(ad, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
                return;
            }
            if (onFill != null) onFill.run();
            if (listener != null) listener.onAdLoaded(ad);
        });
    }
}
