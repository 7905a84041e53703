/*
 * update writes a status both to the in-process MixStats and to preferences keyed by instance id;
 * get reads only the preferences.
 */
package adload;

import android.content.Context;

/** The last load status of each instance (0 loaded, 1 failed), kept across runs. */
public final class LoadStatusStore {
    private static final String PREFS = "ad_mix_load_status";

    private LoadStatusStore() {
    }

    public static void update(Context context, int status, long instanceId) {
        MixStats.get(instanceId).lastStatus = status;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(String.valueOf(instanceId), status).apply();
    }

    public static int get(Context context, long instanceId) {
        // -1 means no status was stored yet, the same start value MixStats uses.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(String.valueOf(instanceId), -1);
    }
}
