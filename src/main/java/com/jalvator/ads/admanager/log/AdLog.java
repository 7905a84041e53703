package com.jalvator.ads.admanager.log;

import android.util.Log;

/**
 * The ad SDK's logger. Messages at or above the chosen level go to logcat under the SDK's tag or
 * the tag given; the default level logs nothing but errors.
 */
public final class AdLog {
    public static final String TAG = "OptAdSdk";

    public enum LOG_LEVEL {
        verbose, debug, error, none
    }

    private static LOG_LEVEL level = LOG_LEVEL.error;

    private AdLog() {
    }

    public static void setLoggingLevel(LOG_LEVEL logLevel) {
        level = logLevel;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (level.ordinal() <= LOG_LEVEL.debug.ordinal()) {
            Log.d(TAG + "-" + tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (level.ordinal() <= LOG_LEVEL.error.ordinal()) {
            Log.e(TAG + "-" + tag, String.valueOf(msg));
        }
    }
}
