// Stand-in switches for the Pangle stand-ins (not an SDK class): no-fill and the price a test may set.
package com.bytedance.sdk.openadsdk.api;

import java.util.function.Supplier;
import standin.AdScreens;

public final class StandIn {
    public static boolean noFill;
    /** The price every stand-in ad reports in its media extra info, in USD per thousand impressions. */
    public static double price = 1.0;

    private StandIn() {}

    public static <T> void load(PAGLoadListener<T> listener, Supplier<T> make) {
        AdScreens.post(() -> {
            if (listener == null) return;
            if (noFill) listener.onError(20001, "no fill");
            else listener.onAdLoaded(make.get());
        });
    }
}
