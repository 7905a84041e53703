/*
 * Receives the bid phase result in runLoadFlow and stores the bid ecpm as toponBidPrice in every
 * mode. In parallel mode it either counts down the extra latch when two platform-4 ads are already
 * cached, or hands the early platform-4 load to PreBidRunnable on TaskExecutor so this callback is
 * not blocked while that task waits.
 */
package ad.mediation;

import com.jalvator.ads.admanager.log.AdLog;

import android.content.Context;

import executor.TaskExecutor;

import com.jalvator.ads.optBean.net.AdPlacementData;

public final class PreBidCallback implements CacheAdLoader.ResultCallback {
    public final CacheAdLoader loader;
    /**
     * Shared with runLoadFlow; PreBidRunnable sets element 0 when it starts the load.
     */
    public final boolean[] launched;
    public final Context context;

    public PreBidCallback(CacheAdLoader loader, boolean[] launched, Context context,
            AdPlacementData.AdPlacementRule rule) {
        this.loader = loader;
        this.launched = launched;
        this.context = context;
    }

    @Override
    public final void onResult(double bidEcpm, int originIndex) {
        Double price = bidEcpm;
        CacheAdLoader cacheAdLoader = this.loader;
        cacheAdLoader.toponBidPrice = price;
        if (!cacheAdLoader.isParallelMode()) {
            return;
        }
        if (cacheAdLoader.hasDuplicateAdmob()) {
            AdLog.d("admob动态底价", new StringBuilder("[").append(cacheAdLoader.adUnitId).append("] 并行阶段前置非Bid类型Admob平台有两个了，Pass").toString());
            cacheAdLoader.bidLatch.countDown();
            return;
        }
        TaskExecutor.execute(new PreBidRunnable(this, bidEcpm, originIndex));
    }
}
