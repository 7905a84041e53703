/*
 * Runs on the main thread, posted by CacheCheckListener; it logs the placement and starts an
 * internal checkCache, which moves the actual check onto TaskExecutor.
 */
package ad.mediation;

import com.jalvator.ads.admanager.log.AdLog;


public final class CacheRecheckTask implements Runnable {
    public final CacheCheckListener listener;

    public CacheRecheckTask(CacheCheckListener cacheCheckListener) {
        this.listener = cacheCheckListener;
    }

    @Override
    public final void run() {
        StringBuilder sb = new StringBuilder("[");
        AdLog.d("algorithm", sb.append(this.listener.placementId).append("] 缓存被用，准备重新检查").toString());
        this.listener.loader.checkCache(true);
    }
}
