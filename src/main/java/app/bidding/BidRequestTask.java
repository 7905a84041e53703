/*
 * Runs client-side bids for a list of ad entries. Each entry whose platform adapter has a bid
 * config gets its platform initialised, then its bid started, with a 10-second timeout posted to
 * the main looper. Each instance ends through finishInstance, called either by its bid callback or
 * by its timeout. That method records the instance id in pendingIds and, once the id count reaches
 * expectedCount, delivers bidResults to the C2sResultHandler. The finished flag lets delivery
 * happen at most once, and a platform init failure ends the whole task early with null.
 */
package app.bidding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;
import com.jalvator.ads.optActualAd.ad.BaseBidConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import bidding.AdapterBidCallback;
import mediation.AdapterFactory;
import ads.report.AdReporter;
import com.health.luna.CustomApp;
import manager.AdActualManager;
import init.InitError;
import init.PlatformInitCallback;

public final class BidRequestTask implements Runnable {
    public final String placementId;
    public final List<OptAdInfoInner> adList;
    public final BidHolder.BidReadyListener callback;
    /**
     * The map itself is handed to the callback on completion.
     */
    public final LongSparseArray<BidResult> bidResults = new LongSparseArray<>();

    /**
     * Keyed by instance id, and only its size matters, compared with expectedCount. Entries
     * sharing an instance id count once, so completion needs expectedCount distinct ids.
     */
    public final ConcurrentHashMap<Long, Boolean> pendingIds = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, BidTimeoutTask> timeoutTasks = new ConcurrentHashMap<>();
    /**
     * Written in run before any platform init is started, so callbacks compare against the final
     * count.
     */
    public int expectedCount = 0;

    /**
     * Serves both as the once-only delivery gate and as the monitor that finishInstance locks on.
     */
    public final AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * Timeouts are posted to the main looper, so they run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BidRequestTask(String placementId, ArrayList<OptAdInfoInner> list, C2sResultHandler readyListener) {
        this.placementId = placementId;
        this.adList = list;
        this.callback = readyListener;
    }

    @Override
    public void run() {
        final BidHolder.BidReadyListener cb = callback;
        // Null or empty input ends the c2s side with null, which marks it done without results.
        if (adList == null || adList.isEmpty()) {
            if (cb != null) {
                ((C2sResultHandler) cb).onResults(null);
            }
            return;
        }

        // Keyed by entry object. Entries whose bid type is not 2, or that lack an adapter or bid
        // config, are left out and never counted.
        Map<OptAdInfoInner, BaseBidConfig> c2sFilList = new HashMap<>();
        for (OptAdInfoInner info : adList) {
            if (info.getBidType() != 2) {
                continue;
            }
            BaseActualAdAdapter adapter = AdapterFactory.getAdapter(info.getPlatformId());
            if (adapter != null) {
                BaseBidConfig config = adapter.getBaseBidConfig();
                if (config != null) {
                    c2sFilList.put(info, config);
                }
            }
        }
        expectedCount = c2sFilList.size();
        if (expectedCount == 0) {
            if (cb != null) {
                ((C2sResultHandler) cb).onResults(null);
            }
            return;
        }

        // Each init callback starts its own entry's bid, and it may arrive at any later time, even
        // after the task has already finished.
        for (Map.Entry<OptAdInfoInner, BaseBidConfig> entry : c2sFilList.entrySet()) {
            final OptAdInfoInner info = entry.getKey();
            final BaseBidConfig config = entry.getValue();
            AdActualManager.getInstance().getPlatform(info.getPlatformId())
                    .init(new InitCallback(this, info, config));
        }
    }

    /**
     * One timeout runnable per instance id is kept and reused, and each call posts it again for 10
     * seconds.
     */
    private void startTimeout(OptAdInfoInner info) {

        BidTimeoutTask timeoutTask = timeoutTasks.get(info.getInstanceId());
        if (timeoutTask == null) {
            timeoutTask = new BidTimeoutTask(info);
            timeoutTasks.put(info.getInstanceId(), timeoutTask);
        }
        handler.postDelayed(timeoutTask, 10000L);
    }

    /**
     * Called from finishInstance, so a bid that returns first stops its pending timeout and drops
     * the map entry.
     */
    public void cancelTimeout(OptAdInfoInner info) {
        BidTimeoutTask timeoutTask = timeoutTasks.get(info.getInstanceId());
        if (timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
            timeoutTasks.remove(info.getInstanceId());
        }
    }

    /**
     * Static so the bid callback and the timeout share one path. Example with expectedCount 2: the
     * first instance brings pendingIds to size 1 and the second to 2, so the flag flips and the
     * results go out. A later timeout or repeat call for either id keeps the size at 2 and fails
     * the compareAndSet, so nothing is delivered twice.
     */
    public static void finishInstance(BidRequestTask task, OptAdInfoInner info) {
        synchronized (task.finished) {
            task.pendingIds.put(info.getInstanceId(), false);
            task.cancelTimeout(info);
            boolean allDone = task.expectedCount == task.pendingIds.size();
            if (allDone && task.finished.compareAndSet(false, true)
                    && task.callback != null) {
                ((C2sResultHandler) task.callback).onResults(task.bidResults);
            }
        }
    }

    /**
     * One per entry; carries the entry and its bid config from run to the platform's init result.
     */
    public static final class InitCallback implements PlatformInitCallback {
        public final BidRequestTask owner;
        public final OptAdInfoInner inner;
        public final BaseBidConfig config;

        public InitCallback(BidRequestTask owner, OptAdInfoInner info, BaseBidConfig config) {
            this.owner = owner;
            this.inner = info;
            this.config = config;
        }
        @Override
        public void onInitSuccess(int platformId) {

            long requestTimestamp = System.currentTimeMillis();
            Context ctx = CustomApp.getContextWrapper();
            config.executeC2SBid(ctx, owner.placementId, inner, new BidResultCallback(this, requestTimestamp));
            // The timeout is posted after the bid starts. If the bid returns synchronously,
            // cancelTimeout finds nothing, and the timeout later calls finishInstance again, which
            // adds no new id and cannot deliver a second time.
            owner.startTimeout(inner);
        }

        @Override
        public void onInitFailure(int platformId, @NonNull InitError error) {
            // One failed platform init ends the whole task with null instead of bidResults. Bids
            // still running then find finished set and deliver nothing.
            if (owner.finished.compareAndSet(false, true) && owner.callback != null) {
                ((C2sResultHandler) owner.callback).onResults(null);
            }
        }

        public static final class BidResultCallback implements AdapterBidCallback {
            public final InitCallback owner;
            public final long startTime;

            public BidResultCallback(InitCallback owner, long requestTimestamp) {
                this.owner = owner;
                this.startTime = requestTimestamp;
            }

            /**
             * Reports the time from bid start to load, then finishes this instance; for example, a
             * start at 1000 ms and a load at 1350 ms gives a cost of 350.
             */
            public void onBidLoaded(String currency) {
                long now = System.currentTimeMillis();
                long cost = now - startTime;

                AdReporter.reportEnquiryPriceResult(owner.inner, cost, false);
                finishInstance(owner.owner, owner.inner);
            }
        }
    }

    /**
     * Inner class so it can reach its task. When it fires after 10 seconds, it finishes the
     * instance just as a returned bid would.
     */
    public final class BidTimeoutTask implements Runnable {
        public final OptAdInfoInner inner;

        public BidTimeoutTask(OptAdInfoInner info) {
            this.inner = info;
        }

        @Override
        public void run() {
            finishInstance(BidRequestTask.this, inner);
        }
    }
}
