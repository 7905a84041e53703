// Stand-in for TradPlus's CustomLogUtils: a log line under one of the SDK's log kinds.
package com.tradplus.ads.common.util;

import android.util.Log;

public class CustomLogUtils {
    public void log(TradPlusLog kind, String message) {
        Log.i("TradPlus", kind + ": " + message);
    }

    /** The SDK's log kinds; the callers name none. */
    public enum TradPlusLog {
    }
}
