package adload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What the mix strategy knows of one instance in this process: requests, loads and shows. */
final class MixStats {
    final List<Long> requests = Collections.synchronizedList(new ArrayList<>());
    final List<Long> shows = Collections.synchronizedList(new ArrayList<>());
    int loadFailsInRow;
    long lastFailTime;
    int lastStatus = -1;

    private static final Map<Long, MixStats> STATS = new HashMap<>();

    static synchronized MixStats get(long instanceId) {
        MixStats stats = STATS.get(instanceId);
        if (stats == null) {
            stats = new MixStats();
            STATS.put(instanceId, stats);
        }
        return stats;
    }

    /** The times within the last window (older ones are dropped). */
    static int countSince(List<Long> times, long windowMillis) {
        long from = System.currentTimeMillis() - windowMillis;
        synchronized (times) {
            times.removeIf(t -> t < from);
            return times.size();
        }
    }
}
