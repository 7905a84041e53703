// Stand-in for Maticoo's EventReportManager: reportEvent queues the event on a worker (a = the queued report); the stand-in has no server, so reported events are kept.
package com.maticoo.sdk.utils.event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventReportManager {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final List<Event> reported = new ArrayList<>();

    public void reportEvent(Event event) {
        worker.execute(() -> a(this, event));
    }

    public static void a(EventReportManager manager, Event event) {
        synchronized (manager.reported) {
            manager.reported.add(event);
        }
    }

    public List<Event> getReported() {
        synchronized (reported) {
            return new ArrayList<>(reported);
        }
    }
}
