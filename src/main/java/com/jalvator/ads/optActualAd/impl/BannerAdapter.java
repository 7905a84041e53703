/*
 * Banner adapter base: subclasses load by sub ad id and bid token, or from a bid result, then show
 * into a ViewGroup. The expiry notice, the expiry check and release default to doing nothing or
 * returning false, so only platforms with expiring banners need to override them.
 */
package com.jalvator.ads.optActualAd.impl;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.bidding.BidResult;

import java.util.Map;

/**
 * Banner广告Adapter的业务层接入
 *
 * @param <T>
 */
public abstract class BannerAdapter<T> extends AdAdapterBase<T> {
    public BannerAdapter(final AdStatusListener operationListener) {
        super(operationListener);
    }

    /**
     * 广告过期通知；平台无需处理时不做事
     */
    public void onExpired() {

    }

    /**
     * @param subAdId  sub_ad_id
     * @param bidToken 竞价使用
     * @param ext      业务自定义数据
     */
    public abstract void loadAd(final int subAdId, final String bidToken, @NonNull final Map<String, Object> ext);

    public abstract boolean showAd(ViewGroup container);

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
    public abstract void loadBidAd(final String bidToken, final int bidCode, final BidResult bidResult, @NonNull final Map<String, Object> ext);

    public void release() {

    }
}
