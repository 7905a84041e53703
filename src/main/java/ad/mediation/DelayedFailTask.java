/*
 * Deferred step on a BaseAdLoader, chosen by an action code fixed at construction.
 */
package ad.mediation;

import com.jalvator.ads.admanager.log.AdLog;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

public final class DelayedFailTask implements Runnable {
    public final int action;
    public final BaseAdLoader owner;

    public DelayedFailTask(BaseAdLoader owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (action) {
            // Action 0 ends the waterfall: clearing checkingCache and setting loadComplete marks
            // the flow finished, and a log line records it.
            case 0:
                owner.checkingCache.set(false);
                owner.loadComplete.set(true);
                AdLog.d("algorithm", new StringBuilder("[").append(owner.placementId).append("] stopWork10s后结束瀑布流").toString());
                break;
            default:
                // Any other action reports a failed load end with no ad info and the
                // waterfall-no-ad error, using subcode 0; nothing happens when no listener is set.
                final OptAdLoadListener l = owner.loadListener;
                if (l != null) {
                    final OptAdErrorEnum error = OptAdErrorEnum.ERROR_LOAD_WF_NO_AD;
                    l.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(error.getCode(), 0, error.getMsg()));
                }
                break;
        }
    }
}
