/*
 * Splash ad adapter base: subclasses load with a bid token and extra data or from a bid result,
 * and show into an optional Activity. The expiry notice, the expiry check and release default to
 * doing nothing or returning false.
 */
package com.jalvator.ads.optActualAd.impl;

import android.app.Activity;

import androidx.annotation.Nullable;

import app.bidding.BidResult;

import java.util.Map;

/**
 * 开屏广告Adapter的业务接入
 *
 * @param <T>
 */
public abstract class SplashAdapter<T> extends AdAdapterBase<T> {
    public SplashAdapter(final AdStatusListener listener) {
        super(listener);
    }

    /**
     * @param bidToken 竞价使用
     * @param ext      业务自定义数据
     */
    public abstract void loadAd(final String bidToken, final Map<String, Object> ext);

    /**
     * 广告过期通知；平台无需处理时不做事
     */
    public void onExpired() {

    }

    public abstract boolean showAd(@Nullable final Activity context);

    /**
     * 平台广告是否过期
     */
    public boolean isAdExpired() {
        // Defaults to not expired.
        return false;
    }

    /**
     * 按竞价结果加载
     */
    public abstract void loadBidAd(final String bidToken, final BidResult bidResult);

    public void release() {

    }
}
