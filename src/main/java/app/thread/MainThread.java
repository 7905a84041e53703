/*
 * Provides one process-wide helper that runs a task on the main thread: directly when already
 * there, otherwise by posting it to a Handler on the main looper, created on first need.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static volatile MainThread instance = null;
    public Handler handler;

    /**
     * The volatile field plus double-checked locking gives concurrent first callers one shared
     * instance.
     */
    public static MainThread getInstance() {
        if (instance == null) {
            synchronized (MainThread.class) {
                if (instance == null) {
                    instance = new MainThread();
                }
            }
        }
        return instance;
    }

    public final void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
            return;
        }
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        this.handler.post(runnable);
    }
}
