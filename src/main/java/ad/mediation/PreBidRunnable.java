/*
 * Decides, in parallel mode after the bid phase, whether platform-4 ads load before the waterfall
 * groups finish, and with which floor. When no stored price exists for the first platform-4 entry
 * it first waits for the platform-26 price, so maxBidEcpm can serve as the floor. Either the load
 * starts, taking over the extra latch count, or the count is released here.
 */
package ad.mediation;

import pricing.AdmobPriceStore;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class PreBidRunnable implements Runnable {
    public final PreBidCallback callback;
    public final double ecpm;
    public final int rank;

    public PreBidRunnable(PreBidCallback callback, double ecpm, int rank) {
        this.callback = callback;
        this.ecpm = ecpm;
        this.rank = rank;
    }

    @Override
    public final void run() {
        PreBidCallback preBidCallback = this.callback;
        // A stored price scaled by 0.75 for the first platform-4 entry, or 0.01 when the list is
        // empty.
        boolean empty = preBidCallback.loader.admobAds.isEmpty();
        CacheAdLoader cacheAdLoader = preBidCallback.loader;
        double lastPrice;
        if (!empty) {
            lastPrice = AdmobPriceStore.getInstance().getScaledPrice(0.75,
                    ((OptAdInfoInner) cacheAdLoader.admobAds.get(0)).getAdId());
        } else {
            lastPrice = 0.01;
        }
        // Without a stored Admob price, wait for the Topon bid first.
        if (!cacheAdLoader.admobAds.isEmpty() && lastPrice == 0.01) {
            try {
                AdLog.d("admob动态底价", "[" + cacheAdLoader.adUnitId + "] Topon 等待ING");
                CountDownLatch latch = cacheAdLoader.topOnLatch;
                if (latch != null) {
                    // Waits at most nine seconds, then drains the latch to zero so any other
                    // waiter is released as well.
                    latch.await(9L, TimeUnit.SECONDS);
                    while (cacheAdLoader.topOnLatch.getCount() > 0L) {
                        cacheAdLoader.topOnLatch.countDown();
                    }
                }
                AdLog.d("admob动态底价", "[" + cacheAdLoader.adUnitId + "] Topon 等待结束");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            if (lastPrice > 0.01) {
                AdLog.d("admob动态底价", new StringBuilder("[").append(cacheAdLoader.adUnitId).append("] Topon有历史值了，不等待").toString());
            }
            // With a stored price nothing waits, and the latch is released.
            CountDownLatch latch = cacheAdLoader.topOnLatch;
            if (latch != null) {
                latch.countDown();
            }
        }
        int winner = this.rank;
        double bidEcpm = this.ecpm;
        // Read as (winner 11 and ecpm above 0) or a positive maxBidEcpm; with winner 11, ecpm 1.2
        // and maxBidEcpm 1.5 the floor passed is 1.5.
        if (winner == 11 && bidEcpm > 0.0 || cacheAdLoader.maxBidEcpm > 0.0) {
            // Tells runLoadFlow not to load platform-4 ads again after the groups.
            preBidCallback.launched[0] = true;
            if (cacheAdLoader.maxBidEcpm > bidEcpm) {
                bidEcpm = cacheAdLoader.maxBidEcpm;
            }
            AdLog.d("admob动态底价", "[" + cacheAdLoader.adUnitId + "] 并行阶段前置请求Admob，开始。  bidEcpm：" + bidEcpm);
            cacheAdLoader.loadAdList(preBidCallback.context, cacheAdLoader.admobAds, bidEcpm, false, false);
            AdLog.d("admob动态底价", new StringBuilder("[").append(cacheAdLoader.adUnitId).append("] 并行阶段前置请求Admob，结束").toString());
        } else {
            AdLog.d("admob动态底价", new StringBuilder("[").append(cacheAdLoader.adUnitId).append("] 并行阶段非Meta竞价成功，放弃前置请求").toString());
            // Releases the count runLoadFlow reserved for this step.
            cacheAdLoader.bidLatch.countDown();
        }
    }
}
