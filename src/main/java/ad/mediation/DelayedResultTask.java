/*
 * Deferred step for a BaseAdLoader. Action 0 ends the waterfall; any other action reports the
 * outcome to the listener, based on what the cache holds for the placement.
 */
package ad.mediation;

import com.jalvator.ads.admanager.log.AdLog;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import java.util.List;

import cache.CachedAd;

public final class DelayedResultTask implements Runnable {
    public final int action;
    public final BaseAdLoader owner;

    public DelayedResultTask(BaseAdLoader owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (action == 0) {
            // Clearing checkingCache and setting loadComplete is what marks the loader's flow
            // finished.
            owner.checkingCache.set(false);
            owner.loadComplete.set(true);
            AdLog.d("algorithm", new StringBuilder("[").append(owner.placementId).append("] 50s后直接结束瀑布流").toString());
        } else {
            // get must return a non-null list, because size() is called on it without a check.
            // Only the first cached entry is reported: its show info goes out with STATUS_SUCCESS.
            List<CachedAd> cacheAd = owner.getCache().get(owner.placementId);
            if (cacheAd.size() != 0) {
                OptAdLoadListener adLoadListener = owner.loadListener;
                if (adLoadListener != null) {
                    adLoadListener.onAdLoadEnd(OptStatus.STATUS_SUCCESS, cacheAd.get(0).actualAd.adShowInfo, null);
                }
            } else {
                // An empty list becomes a failure with the waterfall-no-ad error and subcode 0.
                OptAdLoadListener l2 = owner.loadListener;
                if (l2 != null) {
                    OptAdErrorEnum error = OptAdErrorEnum.ERROR_LOAD_WF_NO_AD;
                    l2.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(error.getCode(), 0, error.getMsg()));
                }
            }
        }
    }
}
