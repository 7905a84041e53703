/*
 * Each result first updates the in-process MixStats through AdListUtil.updateLoadResult, then the
 * preferences, where the instance id keys the failure run and id plus _time keys the time of the
 * last result.
 */
package adload;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;

/** Counts an instance's failed loads in a row (a load resets it), kept across runs. */
public final class LoadResultRecorder {
    private static final String PREFS = "ad_mix_load_fails";

    private LoadResultRecorder() {
    }

    public static void record(Context context, OptAdInfoInner info, long instanceId, boolean success) {
        AdListUtil.updateLoadResult(info, success);
        // Example: after two failures a third stores 3; a success stores 0 and still stamps the
        // time.
        int fails = success ? 0 : failsInRow(context, instanceId) + 1;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt(String.valueOf(instanceId), fails)
                .putLong(instanceId + "_time", System.currentTimeMillis())
                .apply();
    }

    public static int failsInRow(Context context, long instanceId) {
        // 0 when nothing was stored yet, as lastTime gives 0L.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(String.valueOf(instanceId), 0);
    }

    public static long lastTime(Context context, long instanceId) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(instanceId + "_time", 0L);
    }
}
