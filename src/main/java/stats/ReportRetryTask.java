/*
 * Follows an upload: when hasCachedEvents is true, the batch's events are deleted and another
 * report is scheduled if events remain; otherwise another attempt is scheduled, up to 3 in a row.
 * Both paths clear the reporting flag, and each new attempt runs after a random delay.
 */
package stats;

import android.content.Context;

import app.event.EventBatch;
import app.util.SystemUtils;

/**
 * Runs after an upload attempt: removes the sent events or schedules a retry.
 */
public final class ReportRetryTask implements Runnable {
    public final EventReporter owner;
    public final boolean hasCachedEvents;
    public final EventBatch cachedEvents;
    public final Context context;

    public ReportRetryTask(EventReporter owner, boolean hasCachedEvents, EventBatch cachedEvents, Context context) {
        this.owner = owner;
        this.hasCachedEvents = hasCachedEvents;
        this.cachedEvents = cachedEvents;
        this.context = context;
    }

    @Override
    public void run() {
        EventReporter owner1 = owner;
        boolean hasCachedEvents1 = hasCachedEvents;
        EventBatch cachedEvents1 = cachedEvents;
        Context context1 = context;
        if (hasCachedEvents1) {
            owner1.getClass();
            try {
                try {
                    // The cache is dropped first, so a later loadEvents reads the store rather
                    // than returning the batch being deleted.
                    owner1.cachedEvents = null;
                    owner1.reporter.delete(cachedEvents1.events);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } finally {
                owner1.reporting.set(false);
            }
        }
        owner1.reporting.set(false);
        int cachedEventCount = 0;
        boolean hasMoreEvents;
        if (hasCachedEvents1) {
            EventBatch curCached = owner1.cachedEvents;
            if ((curCached == null ? 0 : curCached.events.size()) <= 0) {
                cachedEventCount = 0;
            } else {
                cachedEventCount = 1;
            }
            if (cachedEventCount == 0) {
                // Remaining stored events trigger another report, so a backlog larger than one
                // batch drains one batch per run.
                if (owner1.reporter.queryTotalCount() > 0) {
                    hasMoreEvents = true;
                } else {
                    hasMoreEvents = false;
                }
            } else {
                hasMoreEvents = true;
            }
            if (hasMoreEvents) {
                // nextInt(5000) gives 0 to 4999, so the delay is 1000 to 5999 ms; -5 replaces any
                // pending task and sends any non-empty batch.
                owner1.scheduleReport(context1, SystemUtils.random.nextInt(5000) + 1000, -5);
            }
        } else {
            int retryCount = owner1.retryCount;
            // Attempts stop once retryCount reaches 3; onReportResult and a reconnect reset it to
            // 0.
            if (retryCount < 3) {
                owner1.retryCount = retryCount + 1;
                owner1.scheduleReport(context1, SystemUtils.random.nextInt(5000) + 1000, -5);
            }
        }
    }
}
