/*
 * Process-wide event pipeline: events are inserted into a local EventStore, read back in batches
 * of one version, sent by EventSender, then deleted or retried. Scheduled reports, retry tasks and
 * reconnect tasks share one single-thread scheduled executor, so they run one at a time. The
 * reporting flag allows one send in flight; once set, every path in reportEvents that starts no
 * send clears it, as do uploadEvents and ReportRetryTask. cachedEvents holds the last non-empty
 * batch until an insert or a finished upload drops it.
 */
package stats;

import android.content.Context;
import android.util.Log;

import androidx.annotation.RestrictTo;

import app.ads.AdUtils;
import app.debug.EventStore;
import app.debug.EventRecord;
import app.event.EventBatch;
import app.context.ContextUtils;
import app.net.HttpHolder;
import app.time.BaseEvent;
import app.upload.EventSender;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Event reporter core delivery chain with scheduled retry and batch upload.
 */
@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class EventReporter {
    public static final EventReporter instance = new EventReporter();
    public static boolean debugEnabled = false;
    public volatile EventBatch cachedEvents = null;
    // Set by a successful compareAndSet in reportEvents and still true while a send is in flight,
    // so concurrent callers return early.
    public final AtomicBoolean reporting = new AtomicBoolean(false);
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public NetworkReconnectCallback networkCallback;
    public final EventStore reporter = new EventStore();
    public long lastReportTime = 0;
    // Counts consecutive failed uploads; ReportRetryTask stops rescheduling at 3, and
    // onReportResult and a reconnect reset it to 0.
    public int retryCount = 0;
    public ScheduledFuture scheduledTask;

    // id is the delay in milliseconds and version becomes the report's event count. A pending,
    // unfinished task is kept when version is above -1; otherwise it is cancelled without
    // interrupting and replaced, e.g. (ctx, 3000, -5) schedules reportEvents(-5, ctx) in 3 s.
    public synchronized void scheduleReport(Context context, int id, int version) {
        Future scheduled = scheduledTask;
        if (scheduled != null && !scheduled.isDone() && version > -1) {
            return;
        }
        DeferredTask deferredTask = new DeferredTask(this, context, version);
        long millis = id;
        Future current = scheduledTask;
        if (current != null && !current.isDone()) {
            current.cancel(false);
        }
        scheduledTask = executor.schedule(deferredTask, millis, TimeUnit.MILLISECONDS);
        deferredTask.future = scheduledTask;
    }

    // Returns the cached batch when it has events; otherwise loads the last events and keeps only
    // those whose version equals the first record's, so a batch never mixes versions. Null records
    // are skipped, a load error yields null, and only a non-empty result is cached.
    public EventBatch loadEvents() {
        EventBatch batch;
        int size = 0;
        if (cachedEvents != null) {
            if (cachedEvents.events.size() > 0) {
                size = 1;
            }
            if (size != 0) {
                return cachedEvents;
            }
        }
        EventBatch result = null;
        try {
            List<EventRecord> records = reporter.loadLastEvents();
            if (!records.isEmpty()) {
                int type1 = records.get(0).version;
                result = new EventBatch(type1);
                for (EventRecord record : records) {
                    if (record != null) {
                        int recordType = record.version;
                        if (recordType == result.type) {
                            result.events.add(record);
                        }
                    }
                }
            }
            batch = result;
        } catch (Throwable t) {
            batch = null;
        }
        if (batch == null || batch.events.size() == 0) {
            size = 1;
        }
        if (size == 0) {
            cachedEvents = batch;
        }
        return batch;
    }

    public void uploadEvents(Context context, EventBatch batch, boolean useCached) {
        Context appContext;
        int size;
        // A null or empty batch, or a null application context, submits nothing and only clears
        // reporting.
        if (batch != null && batch.events.size() != 0) {
            size = 0;
        } else {
            size = 1;
        }
        if (size == 0 && (appContext = ContextUtils.toApplicationContext(context)) != null) {
            try {
                executor.submit(new ReportRetryTask(this, useCached, batch, appContext));
                return;
            } catch (Throwable t) {
                reporting.set(false);
                return;
            }
        }
        reporting.set(false);
    }

    public void reportEvents(int eventCount, Context context) {
        // Nothing is sent until SA_REGISTER_TIME is stored as non-zero; the error is logged only
        // once AdUtils is initialized.
        long registerTime = AdUtils.INSTANCE.getLongValue("SA_REGISTER_TIME", 0L);
        if (registerTime == 0) {
            if (AdUtils.initialized) {
                Log.e("ReportTag", "reportEvents: register not report!");
                return;
            }
            return;
        }
        if (!HttpHolder.isNetworkAvailable(context)) {
            return;
        }
        try {
            if (!reporting.compareAndSet(false, true)) {
                return;
            }
            EventBatch batch = loadEvents();
            if (batch != null) {
                List<EventRecord> events = batch.events;
                // Counts of -1 or below, such as -2, -3, -5 or -10, send any non-empty batch; a
                // count of 10 with 4 stored events sends nothing and clears reporting.
                if (events.size() != 0 && (eventCount <= -1 || events.size() >= eventCount)) {
                    new EventSender(batch, batch.type).send(context);
                    return;
                }
            }
            reporting.set(false);
        } catch (Throwable t) {
            reporting.set(false);
        }
    }

    public void onReportResult(Context context, JsonElement element, int threshold, BaseEvent baseEvent) {
        boolean success;
        try {
            if (element instanceof com.google.gson.JsonArray) {
                success = true;
                for (JsonElement json : (com.google.gson.JsonArray) element) {
                    if (!reporter.insert(json)) {
                        success = false;
                    }
                }
            } else {
                success = reporter.insert(element);
            }
        } catch (Throwable t) {
            success = false;
        }
        if (baseEvent != null) {
            try {
                baseEvent.handleResult(context, success);
            } catch (Throwable ignored) {
            }
        }
        cachedEvents = null;
        retryCount = 0;
        boolean shouldReport;
        long now;
        // now is read only when the store holds at least threshold events; with threshold 5, 7
        // stored events and a report 3 s ago nothing is sent, while at 6 s reportEvents(-2) runs
        // and lastReportTime moves.
        if (reporter.queryTotalCount() < threshold || (now = System.currentTimeMillis()) - lastReportTime < 5000) {
            shouldReport = false;
        } else {
            lastReportTime = now;
            shouldReport = true;
        }
        if (shouldReport) {
            reportEvents(-2, ContextUtils.toApplicationContext(context));
        }
    }
}
