/*
 * Deferred listener notification for a CacheAdLoader. The action code picks the message the
 * current listener receives when the task runs, and both branches do nothing when no listener is
 * set.
 */
package ad.mediation;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

public final class DelayedLoadEndTask implements Runnable {
    public final int action;
    public final CacheAdLoader owner;

    public DelayedLoadEndTask(CacheAdLoader owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (action) {
            // Action 0 signals that a concurrent load is refused because the placement is already
            // loading.
            case 0:
                OptAdLoadListener adLoadListener = owner.loadListener;
                if (adLoadListener != null) {
                    adLoadListener.cannotConcurrencyLoadByPlacementIsLoading();
                }
                break;
            // Every other action reports a failed load end that carries the waterfall-no-ad error
            // code and message, with subcode 0.
            default:
                OptAdLoadListener l2 = owner.loadListener;
                if (l2 != null) {
                    final OptAdErrorEnum error = OptAdErrorEnum.ERROR_LOAD_WF_NO_AD;
                    l2.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(error.getCode(), 0, error.getMsg()));
                }
                break;
        }
    }
}
