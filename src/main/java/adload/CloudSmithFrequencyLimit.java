/*
 * A lazily created shared instance records each show time in the instance's MixStats and counts
 * how many fall within the last minute.
 */
package adload;

import com.jalvator.ads.ad.data.OptAdInfoInner;

/** Holds back an instance shown too often lately. */
public final class CloudSmithFrequencyLimit {
    public static int maxShowsPerMinute = 2;

    private static volatile CloudSmithFrequencyLimit instance;

    public static CloudSmithFrequencyLimit getInstance() {
        if (instance == null) {
            synchronized (CloudSmithFrequencyLimit.class) {
                // Checked again under the lock, so two threads that both pass the first check
                // still create only one instance.
                if (instance == null) instance = new CloudSmithFrequencyLimit();
            }
        }
        return instance;
    }

    public void onAdShow(OptAdInfoInner info) {
        MixStats.get(info.getInstanceId()).shows.add(System.currentTimeMillis());
    }

    public boolean isOverFrequency(OptAdInfoInner info) {
        // Example: with the limit 2, shows 10 s and 50 s ago hold the instance back until the
        // older one passes 60 s and is dropped.
        return MixStats.countSince(MixStats.get(info.getInstanceId()).shows, 60 * 1000L) >= maxShowsPerMinute;
    }
}
