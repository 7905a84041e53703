/*
 * Runs on the main thread and passes the strategy text read in the background to the native ad's
 * string-config loadAd.
 */
package app.tradplus;

public final class NativeLoadRetry implements Runnable {

    public final NativeLoadTask task;
    public final String config;

    public NativeLoadRetry(NativeLoadTask task, String config) {
        this.task = task;
        this.config = config;
    }

    @Override
    public final void run() {
        task.owner.loadAd(task.adId, config);
    }
}
