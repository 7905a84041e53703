/*
 * Deferred per-instance failure report for a BaseAdLoader. When run, it builds an OptAdError from
 * the stored code, subcode and message and passes it, with the instance, to onInstanceLoadEnd.
 * Only listeners that implement OptAdLoadExListener receive it; a plain OptAdLoadListener or a
 * null listener is skipped, because instanceof is false for null.
 */
package ad.mediation;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

public final class InstanceLoadEndTask implements Runnable {
    public final BaseAdLoader owner;
    public final OptAdInfo instance;
    public final int code;
    public final int subCode;
    public final String message;

    public InstanceLoadEndTask(BaseAdLoader owner, OptAdInfo instance, int code, int subCode, String message) {
        this.owner = owner;
        this.instance = instance;
        this.code = code;
        this.subCode = subCode;
        this.message = message;
    }

    @Override
    public void run() {
        OptAdLoadListener l = owner.loadListener;
        if (l instanceof OptAdLoadExListener) {
            OptAdLoadExListener optAdLoadExListener = (OptAdLoadExListener) l;
            optAdLoadExListener.onInstanceLoadEnd(OptStatus.STATUS_FAILED, instance, new OptAdError(code, subCode, message));
        }
    }
}
