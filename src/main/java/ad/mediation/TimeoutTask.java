/*
 * Deferred CacheAdLoader step with three behaviours, chosen by an action code fixed at
 * construction.
 */
package ad.mediation;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import java.util.List;

import cache.CachedAd;

public final class TimeoutTask implements Runnable {
    public final int action;
    public final CacheAdLoader owner;

    public TimeoutTask(CacheAdLoader owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (action) {
            // Action 0 clears checking and sets cacheReady, so the waterfall counts as ended.
            case 0:
                owner.checking.set(false);
                owner.cacheReady.set(true);
                AdLog.d("algorithm", new StringBuilder("[").append(owner.adUnitId).append("] stopWork10s后结束瀑布流").toString());
                break;
            case 1:
                // Action 1 logs the custom-assist timeout and hands the rest to notifyCacheReady.
                AdLog.d("algorithm", "[" + owner.adUnitId + "] handleCustomAssist 9秒超时处理");
                owner.notifyCacheReady();
                break;
            case 2:
            default:
                // Action 2 and any unknown code share this branch. A non-empty list for adUnitId
                // gives success with the first ad's show info; an empty one gives the
                // waterfall-no-ad failure. The list must not be null.
                List list = owner.getCacheManager().get(owner.adUnitId);
                if (list.size() != 0) {
                    OptAdLoadListener listener = owner.loadListener;
                    if (listener != null) {
                        // The list is raw, so the first element is cast to CachedAd before its
                        // show info is read.
                        listener.onAdLoadEnd(OptStatus.STATUS_SUCCESS, ((CachedAd) list.get(0)).actualAd.adShowInfo, null);
                    }
                } else {
                    OptAdLoadListener errorListener = owner.loadListener;
                    if (errorListener != null) {
                        final OptAdErrorEnum error = OptAdErrorEnum.ERROR_LOAD_WF_NO_AD;
                        errorListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(error.getCode(), 0, error.getMsg()));
                    }
                }
                break;
        }
    }
}
