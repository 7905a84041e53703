// Stand-in switches for the Bigo Ads stand-ins (not an SDK class): no-fill and the bid price a test may set.
package sg.bigo.ads.api;

import java.util.function.Supplier;
import standin.AdScreens;

public final class StandIn {
    public static boolean noFill;
    /** The price of every stand-in bid, in USD per thousand impressions. */
    public static double price = 1.0;

    private StandIn() {}

    static <T extends Ad> void load(AdLoadListener<T> listener, Supplier<T> make) {
        AdScreens.post(() -> {
            if (listener == null) return;
            if (noFill) listener.onError(new AdError(1001, "No fill"));
            else listener.onAdLoaded(make.get());
        });
    }
}
