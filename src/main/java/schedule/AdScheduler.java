package schedule;

import android.os.Handler;
import android.os.Looper;

import java.util.Calendar;

/**
 * Hourly load control: a load asked for in the background in the first minutes after a full hour
 * (when many apps wake at once) is put off by a few minutes.
 */
public final class AdScheduler {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private AdScheduler() {
    }

    /** In the first two minutes after a full hour; the shortest delay (2 minutes) always leaves it. */
    public static boolean isHourlyWindow() {
        return Calendar.getInstance().get(Calendar.MINUTE) < 2;
    }

    public static void postDelayed(long delayMillis, Runnable task) {
        HANDLER.postDelayed(task, delayMillis);
    }
}
