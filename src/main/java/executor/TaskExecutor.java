package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The ad SDK's worker: loads, bids and timeouts run in order on one thread; background is a pool
 * for work that may block (network calls).
 */
public final class TaskExecutor {
    private static final ScheduledThreadPoolExecutor worker = new ScheduledThreadPoolExecutor(1, r -> {
        Thread t = new Thread(r, "ad-task");
        t.setDaemon(true);
        return t;
    });

    public static final ExecutorService background = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ad-background");
        t.setDaemon(true);
        return t;
    });

    static {
        worker.setRemoveOnCancelPolicy(true);
    }

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        worker.execute(task);
    }

    public static void execute(Runnable task, Executor executor) {
        executor.execute(task);
    }

    public static RunnableScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
        return (RunnableScheduledFuture<?>) worker.schedule(task, delay, unit);
    }

    /** Cancels a scheduled task that has not run yet; null is ignored. */
    public static void cancel(Future<?> future) {
        if (future != null) {
            future.cancel(false);
        }
    }
}
