/*
 * The SDK calls this on each step of a full-screen ad's show: success or failure, click, close,
 * reward with its amount, and an AdMob ping-back, each with the ad's info.
 */
package com.jalvator.ads.optAdApi.listener;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;

/** Show callbacks of a full-screen ad. */
public interface OptAdShowListener {
    void onAdShowSuccess(OptAdInfo adInfo);

    void onAdShowFailed(OptAdInfo adInfo, OptAdError error);

    void onAdClicked(OptAdInfo adInfo);

    void onAdClose(OptAdInfo adInfo);

    void onAdReward(OptAdInfo adInfo, int amount);

    void onAdmobPingBack(OptAdInfo adInfo);
}
