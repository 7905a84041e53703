/*
 * Main-thread step queued by InterstitialLoadTask; runs the adapter's load with that task's ad id
 * and the strategy it read.
 */
package app.tradplus;

public final class InterstitialReloadTask implements Runnable {
    public final InterstitialLoadTask task;
    public final String strategy;

    public InterstitialReloadTask(InterstitialLoadTask task, String strategy) {
        this.task = task;
        this.strategy = strategy;
    }

    @Override
    public final void run() {
        task.adapter.load(task.adId, strategy);
    }
}
