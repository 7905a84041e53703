/*
 * Deferred step for a CacheAdLoader, chosen by an action code fixed at construction.
 */
package ad.mediation;

import com.jalvator.ads.admanager.log.AdLog;

public final class DelayedReloadTask implements Runnable {
    public final int action;
    public final CacheAdLoader owner;

    public DelayedReloadTask(CacheAdLoader owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (action) {
            // Action 0 clears checking and sets cacheReady, which ends the waterfall; any other
            // action reruns checkCache(true).
            case 0:
                owner.checking.set(false);
                owner.cacheReady.set(true);
                AdLog.d("algorithm", new StringBuilder("[").append(owner.adUnitId).append("] 50s后直接结束瀑布流").toString());
                break;
            default:
                owner.checkCache(true);
                break;
        }
    }
}
