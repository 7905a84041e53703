/*
 * Keeps one integer per key in a private preferences file, where the key joins the event name,
 * network id, ad type and instance id with underscores.
 */
package adload;

import android.content.Context;

/** Counts loads and shows per network, ad type and instance, kept across runs. */
public final class AdEventCounter {
    private static final String PREFS = "ad_mix_events";

    private AdEventCounter() {
    }

    public static void onLoadSuccess(int platformId, int adType, long instanceId, Context context) {
        // Example: network 3, type 2 and instance 100 give the key load_3_2_100, and the first
        // success stores 1.
        add(context, "load_" + platformId + "_" + adType + "_" + instanceId);
    }

    public static void onShowSuccess(int platformId, int adType, long instanceId, Context context) {
        add(context, "show_" + platformId + "_" + adType + "_" + instanceId);
    }

    public static int count(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(key, 0);
    }

    private static void add(Context context, String key) {
        // Reads the current count (0 for a missing key) and writes it plus one through apply.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(key, count(context, key) + 1).apply();
    }
}
