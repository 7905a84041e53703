/*
 * Forwards adapter events to an AdStatusListener. Each final report method makes one call on the
 * listener and does nothing when the listener is null. The names differ from the listener's in
 * places: reportEcpm goes to onAdRevenue, reportFail goes to onAdShowCode, and reportPlay goes to
 * onAdPlay.
 */
package com.jalvator.ads.optActualAd.impl;

import androidx.annotation.Nullable;

import com.jalvator.ads.ad.model.AdPaid;

public abstract class AdAdapterBase<T> {

    /**
     * May be null and cannot change after construction; every report method checks it before
     * calling.
     */
    public final AdStatusListener listener;
    public int priority = -1;

    public AdAdapterBase(final AdStatusListener listener) {
        this.listener = listener;
    }

    /**
     * 上报失败详情
     *
     * @param type            错误类型
     * @param errorSubType    错误子类型
     * @param errorSubTypeMsg 错误子类型描述
     */
    public final void reportFailDetail(final int type, int errorSubType, final String errorSubTypeMsg) {
        if (this.listener != null) {
            // Type, sub type and message pass through unchanged; no code is checked here.
            this.listener.onAdFailDetail(type, errorSubType, errorSubTypeMsg);
        }
    }

    /**
     * 上报ecpm
     */
    public final void reportEcpm(final double ecpm) {
        if (this.listener != null) {
            this.listener.onAdRevenue(ecpm);
        }
    }

    /**
     * 上报竞价价格
     */
    public final void reportBidPrice(final double bidPrice) {
        if (this.listener != null) {
            this.listener.onBidPrice(bidPrice);
        }
    }

    /**
     * 上报竞价失败
     */
    public final void reportLoss(double eCpm) {
        if (this.listener != null) {
            this.listener.onLoss(eCpm);
        }
    }

    /**
     * 点击回调
     */
    public final void reportClick() {
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
    }

    /**
     * 广告失败回调
     */
    public final void reportError(final int error) {
        if (this.listener != null) {
            // Carries only a code; reportErrorDetail below sends a sub-code and message through
            // the separate onAdErrorDetail.
            this.listener.onAdError(error);
        }
    }

    /**
     * 广告详细失败回调
     */
    public final void reportErrorDetail(final int error, final int subError ,final String errorMsg) {
        if (this.listener != null) {
            this.listener.onAdErrorDetail(error, subError, errorMsg);
        }
    }


    /**
     * 展示失败回调
     */
    public final void reportFail(final int error) {
        if (this.listener != null) {
            // Goes to the show-failure callback onAdShowCode, not to onAdError.
            this.listener.onAdShowCode(error);
        }
    }

    /**
     * 关闭回调
     */
    public final void reportClose() {
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
    }

    /**
     * 奖励发放回调
     */
    public final void reportReward() {
        if (this.listener != null) {
            this.listener.onAdReward();
        }
    }

    /**
     * 上报状态码
     */
    public final void reportCode(final int code) {
        if (this.listener != null) {
            // General status codes go to onAdCode, kept apart from the playback codes that
            // reportPlayCode sends to onAdPlayCode.
            this.listener.onAdCode(code);
        }
    }

    /**
     * 透传广告平台上报的广告回调【Paid】，adPaid为null时不回调
     */
    public final void reportPaid(final AdPaid adPaid) {
        // Unlike reportPaidInfo, which passes null on to onAdPaid, this drops a null adPaid and
        // targets onAdPaidInfo instead.
        if (adPaid != null && this.listener != null) {
            this.listener.onAdPaidInfo(adPaid);
        }
    }


    /**
     * 曝光回调
     */
    public final void reportPlay() {
        if (this.listener != null) {
            this.listener.onAdPlay();
        }
    }

    /**
     * 上报播放过程中的状态码
     */
    public final void reportPlayCode(final int code) {
        if (this.listener != null) {
            this.listener.onAdPlayCode(code);
        }
    }


    /**
     * adapter准备好广告时回调
     */
    public final void reportLoad() {
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
    }

    /**
     * 以null回调 {@link AdStatusListener#onAdPaid(AdPaid)}
     */
    public final void reportPaidNull() {
        if (this.listener != null) {
            // Same listener call as reportPaidInfo(null).
            this.listener.onAdPaid(null);
        }
    }

    /**
     * 回调 {@link AdStatusListener#onAdPaid(AdPaid)}，adPaid可为null
     */
    public final void reportPaidInfo(@Nullable final AdPaid adPaid) {
        if (this.listener != null) {
            this.listener.onAdPaid(adPaid);
        }
    }
}
