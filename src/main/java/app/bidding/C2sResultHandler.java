/*
 * Merges client-side results into the session's shared map, marks the c2s side done and delivers
 * the map if the session is then complete.
 */
package app.bidding;

import android.util.LongSparseArray;

import com.jalvator.ads.admanager.log.AdLog;

public final class C2sResultHandler implements BidHolder.BidReadyListener {
    public final BidSession owner;

    public C2sResultHandler(BidSession owner) {
        this.owner = owner;
    }

    public void onResults(LongSparseArray<BidResult> results) {
        AdLog.d("bid", "[c2s] bid完成");
        final LongSparseArray<BidResult> adMap = owner.results;
        // Null or empty results still mark the side done, and an instance id already present is
        // overwritten.
        if (results != null && results.size() > 0) {
            for (int i = 0, s = results.size(); i < s; i++) {
                adMap.put(results.keyAt(i), results.valueAt(i));
            }
        }
        owner.c2sDone.set(true);
        if (owner.isComplete()) {
            owner.deliver(adMap);
        }
    }
}
