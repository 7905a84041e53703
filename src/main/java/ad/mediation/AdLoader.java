/*
 * Contract for a placement loader: callers start a load with a listener, ask whether it is ready,
 * empty or complete, control automatic reloading, and cancel or destroy it.
 */
package ad.mediation;

import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

public interface AdLoader {

    void load(boolean cacheEnabled, OptAdLoadListener listener);

    void cancel();

    void destroy();

    boolean isReady();

    boolean isEmpty();

    boolean isLoadComplete();

    OptAdLoadListener getListener();

    void report(Object ad, String str);

    void setAutoLoad(boolean autoLoad);

    void stopAutoLoad();

    void setCallback(LoadCallback callback);

    int getPriority();
}
