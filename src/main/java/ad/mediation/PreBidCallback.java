package ad.mediation;

import android.content.Context;

import executor.TaskExecutor;

import com.jalvator.ads.optBean.net.AdPlacementData;

public final class PreBidCallback implements CacheAdLoader.ResultCallback {
    public final CacheAdLoader loader;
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
            android.support.v4.media.a_2.x(new StringBuilder("["), cacheAdLoader.adUnitId,
                    "] 并行阶段前置非Bid类型Admob平台有两个了，Pass", "admob动态底价");
            cacheAdLoader.bidLatch.countDown();
            return;
        }
        TaskExecutor.execute(new PreBidRunnable(this, bidEcpm, originIndex));
    }
}
