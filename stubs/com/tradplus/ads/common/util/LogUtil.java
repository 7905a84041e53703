// Stand-in for TradPlus's LogUtil: the SDK's own log line.
package com.tradplus.ads.common.util;

import android.util.Log;

public class LogUtil {
    public static void ownShow(String message) {
        Log.i("TradPlus", message);
    }
}
