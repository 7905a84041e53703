/*
 * Receives the events an adapter reports: load, revenue and bid prices, plays, clicks, closes,
 * rewards, paid info, and error or status codes. AdAdapterBase's report methods forward into it
 * one to one. onStatusChanged, onAdDisplayed and onAdImpression have no matching report method
 * there.
 */
package com.jalvator.ads.optActualAd.impl;

import androidx.annotation.Nullable;

import com.jalvator.ads.ad.model.AdPaid;

public interface AdStatusListener {
    void onStatusChanged(int state, int msg);

    /**
     * 返回广告ECPM
     */
    void onAdRevenue(double value);

    /**
     * 广告曝光回调
     */
    void onAdPlay();

    /**
     * 广告展示失败状态码
     */
    void onAdShowCode(int result);

    void onAdDisplayed();

    /**
     * 广告播放过程中的状态码
     */
    void onAdPlayCode(int result);

    /**
     * Nullable, unlike onAdPaidInfo, which AdAdapterBase calls only with a non-null value.
     */
    void onAdPaid(@Nullable AdPaid ad);

    void onAdReward();

    /**
     * 广告关闭
     */
    void onAdClosed();

    /**
     * 广告被点击
     */
    void onAdClicked();

    void onAdImpression();

    void onAdCode(int responseCode);

    void onAdPaidInfo(final AdPaid adPaid);

    void onAdError(int errCode);

    void onBidPrice(double bidPrice);

    void onLoss(double ecpm);

    void onAdFailDetail(int errType, int errCode, String msg);

    void onAdLoaded();

    void onAdErrorDetail(int status, int code, String desc);
}
