/*
 * Main-thread step queued by SplashLoadTask; calls the splash adapter's load with that task's ad
 * id and the strategy it read.
 */
package app.tradplus;

public final class SplashReloadTask implements Runnable {
    public final SplashLoadTask task;
    public final String strategy;

    public SplashReloadTask(SplashLoadTask task, String strategy) {
        this.task = task;
        this.strategy = strategy;
    }

    @Override
    public final void run() {
        task.adapter.load(task.adId, strategy);
    }
}
