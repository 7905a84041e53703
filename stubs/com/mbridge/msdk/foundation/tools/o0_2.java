// Stand-in for Mintegral's internal logger (o0_2 in the shrunk build): a = debug, b = error.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class o0_2 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
