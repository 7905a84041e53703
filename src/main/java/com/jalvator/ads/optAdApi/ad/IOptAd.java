package com.jalvator.ads.optAdApi.ad;

import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

/** One placement of one ad format, as the app loads, queries and releases it. */
public interface IOptAd {
    void destroy();

    int getAdType();

    boolean isLoadComplete();

    OptAdInfo isReady();

    OptAdInfo isReady(String placementId);

    void loadAd(boolean isAutoLoad, OptAdLoadListener listener);

    void shouldShow(String sceneKey);

    void stopAutoLoad();
}
