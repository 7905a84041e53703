// Stand-in for Google Mobile Ads' internal logger zzdo, of which the code calls the warning log zzf.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzdo {
    public static void zzf(String tag, String message) {
        Log.w(tag, message);
    }
}
