package com.jalvator.ads.optAdApi.listener;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;

/**
 * Load callbacks of a placement: the first ad ready, the end of the load round, and a load refused
 * because one is running.
 */
public interface OptAdLoadListener {
    void onAdLoadFirst(OptAdInfo adInfo);

    void onAdLoadEnd(OptStatus status, OptAdInfo adInfo, OptAdError error);

    /** A load was asked for while this placement is still loading; the request is dropped. */
    default void cannotConcurrencyLoadByPlacementIsLoading() {
    }
}
