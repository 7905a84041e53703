/*
 * Deferred step for a BaseAdLoader; an action code fixed at construction selects what happens when
 * it runs.
 */
package ad.mediation;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

public final class DelayedCannotConcurrencyTask implements Runnable {
    public final int action;
    public final BaseAdLoader owner;

    public DelayedCannotConcurrencyTask(BaseAdLoader owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Action 0 tells the listener, if one is set, that the placement is already loading; any
        // other value reruns checkCache(true).
        switch (action) {
            case 0:
                OptAdLoadListener adLoadListener = owner.loadListener;
                if (adLoadListener != null) {
                    adLoadListener.cannotConcurrencyLoadByPlacementIsLoading();
                }
                break;
            default:
                owner.checkCache(true);
                break;
        }
    }
}
