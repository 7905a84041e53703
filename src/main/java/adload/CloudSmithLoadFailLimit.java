/*
 * The source of the counts depends on the strategy: mix-mode instances with a context read the
 * failure run and time kept in preferences, and all others read the in-process MixStats.
 */
package adload;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;

/** Holds back an instance whose last loads all failed, for a while after the last failure. */
public final class CloudSmithLoadFailLimit {
    public static int maxFailsInRow = 3;
    public static long pauseMillis = 10 * 60 * 1000L;

    private CloudSmithLoadFailLimit() {
    }

    public static boolean isLimited(Context context, OptAdInfoInner info) {
        long id = info.getInstanceId();
        int fails;
        long last;
        if (info.getPlacementStrategyMode() == com.jalvator.ads.ad.data.ControllerData.STRATEGY_MODE_MIX && context != null) {
            fails = LoadResultRecorder.failsInRow(context, id);
            last = LoadResultRecorder.lastTime(context, id);
        } else {
            MixStats stats = MixStats.get(id);
            fails = stats.loadFailsInRow;
            last = stats.lastFailTime;
        }
        // Example: 3 failures with the last 4 minutes ago is held back; after 10 minutes it loads
        // again, and another failure makes 4 and starts a new pause. With no record, fails is 0.
        return fails >= maxFailsInRow && System.currentTimeMillis() - last < pauseMillis;
    }
}
