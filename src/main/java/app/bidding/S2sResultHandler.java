/*
 * Server-side counterpart of C2sResultHandler: merges results into the session map, sets s2sDone
 * and delivers if the session is complete.
 */
package app.bidding;

import android.util.LongSparseArray;

public final class S2sResultHandler implements DeviceInfoCache.ResultCallback {

    public final BidSession owner;

    public S2sResultHandler(BidSession owner) {this.owner = owner;}

    public void onResults(LongSparseArray<BidResult> results) {
        final LongSparseArray<BidResult> adMap = owner.results;
        // Null, as sent for a missing rule or an empty request, adds nothing but still completes
        // the side.
        if (results != null && results.size() > 0) {
            for (int i = 0, s = results.size(); i < s; i++) {
                adMap.put(results.keyAt(i), results.valueAt(i));
            }
        }
        owner.s2sDone.set(true);
        if (owner.isComplete()) {
            owner.deliver(adMap);
        }
    }
}
