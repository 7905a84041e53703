package com.jalvator.ads.optAdApi.listener;

import com.jalvator.ads.optAdApi.bean.OptAdInfo;

/** Show callbacks of an ad rendered into a view (native, banner): adds refresh and delayed-ready. */
public interface OptAdRenderShowListener extends OptAdShowListener {
    void onAdRefresh(OptAdInfo adInfo);

    void onAdDelayReady();
}
