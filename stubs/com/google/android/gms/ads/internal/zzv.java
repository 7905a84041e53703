// Stand-in for Google Mobile Ads' internal zzv, read for its clock (zzC) only.
package com.google.android.gms.ads.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class zzv {
    public static Clock zzC() {
        return DefaultClock.getInstance();
    }
}
