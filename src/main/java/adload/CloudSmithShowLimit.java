package adload;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;

/** Lets an instance be requested at most so many times an hour. */
public final class CloudSmithShowLimit {
    public static int maxRequestsPerHour = 60;

    private CloudSmithShowLimit() {
    }

    public static boolean isAllowed(Context context, OptAdInfoInner info) {
        return MixStats.countSince(MixStats.get(info.getInstanceId()).requests, 3600 * 1000L) < maxRequestsPerHour;
    }
}
