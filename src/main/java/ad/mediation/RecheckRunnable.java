/*
 * Posted to the main thread by ShowCheckListener after a cached ad is consumed; it logs and starts
 * an internal checkCache, which then queues the check on TaskExecutor.
 */
package ad.mediation;

import com.jalvator.ads.admanager.log.AdLog;

public final class RecheckRunnable implements Runnable {
    public final ShowCheckListener listener;

    public RecheckRunnable(ShowCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        StringBuilder builder = new StringBuilder("[");
        ShowCheckListener showCheckListener = this.listener;
        AdLog.d("algorithm", builder.append(showCheckListener.adUnitId).append("] 缓存被用，准备重新检查").toString());
        showCheckListener.loader.checkCache(true);
    }
}
