package app.bidding;

import android.util.LongSparseArray;

import com.jalvator.ads.ad.data.OptAdInfoInner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import adload.AdListUtil;
import adload.LoadRequester;

/**
 * One bid round over a list of instances: the server-side and client-side answers are merged by
 * instance id; when every expected side has answered, the instances that bid get their bid and go
 * to the callback, best first.
 */
public class BidSession {
    public final ArrayList<OptAdInfoInner> list;
    public final LoadRequester.BidCallback callback;
    public final LongSparseArray<BidResult> results = new LongSparseArray<>();
    public final AtomicBoolean s2sExpected = new AtomicBoolean();
    public final AtomicBoolean c2sExpected = new AtomicBoolean();
    public final AtomicBoolean s2sDone = new AtomicBoolean();
    public final AtomicBoolean c2sDone = new AtomicBoolean();
    private final AtomicBoolean delivered = new AtomicBoolean();

    public BidSession(ArrayList<OptAdInfoInner> list, LoadRequester.BidCallback callback) {
        this.list = list;
        this.callback = callback;
    }

    public boolean isComplete() {
        return (!s2sExpected.get() || s2sDone.get()) && (!c2sExpected.get() || c2sDone.get());
    }

    public void deliver(LongSparseArray<BidResult> bids) {
        if (!delivered.compareAndSet(false, true)) return;
        List<OptAdInfoInner> winners = new ArrayList<>();
        for (OptAdInfoInner info : list) {
            BidResult bid = bids.get(info.getInstanceId());
            if (bid != null) {
                info.setBidInfo(bid);
                winners.add(info);
            }
        }
        AdListUtil.sortList(winners, false);
        if (callback != null) callback.onBidResult(winners);
    }
}
