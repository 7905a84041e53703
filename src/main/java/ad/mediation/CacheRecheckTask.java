package ad.mediation;

import android.support.v4.media.a_2;

public final class CacheRecheckTask implements Runnable {
    public final CacheCheckListener listener;

    public CacheRecheckTask(CacheCheckListener cacheCheckListener) {
        this.listener = cacheCheckListener;
    }

    @Override
    public final void run() {
        StringBuilder sb = new StringBuilder("[");
        a_2.x(sb, this.listener.placementId, "] 缓存被用，准备重新检查", "algorithm");
        // Internal check, so a busy loader neither queues it nor notifies listeners.
        this.listener.loader.checkCache(true);
    }
}
