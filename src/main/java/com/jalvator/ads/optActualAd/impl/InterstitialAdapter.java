package com.jalvator.ads.optActualAd.impl;

import android.app.Activity;

import androidx.annotation.Nullable;

import app.bidding.BidResult;

import java.util.Map;

/**
 * 插屏广告Adapter的业务接入
 *
 * @param <T>
 */
public abstract class InterstitialAdapter<T> extends AdAdapterBase<T> {

    public InterstitialAdapter(final AdStatusListener listener) {
        super(listener);
    }

    /**
     * 广告过期通知；平台无需处理时不做事
     */
    public void onExpired() {

    }

    /**
     * @param pid      sub_ad_id
     * @param bidToken 竞价使用
     * @param ext      业务自定义数据
     */
    public abstract void loadAd(int pid, String bidToken, Map<String, Object> ext);


    /**
     * 平台广告是否过期
     */
    public boolean isAdExpired() {
        return false;
    }

    /**
     * 强制关闭广告
     *
     * @return true 已关闭
     */
    public boolean forceClose() {
        // Defaults to nothing closed.
        return false;
    }

    /**
     * 按竞价结果加载
     */
    public abstract void loadBidAd(final int priceStatue, final BidResult bidResult, final String bidToken);

    /**
     * Does nothing by default. Override to free platform resources.
     */
    public void release() {

    }

    /**
     * activity may be null. Each subclass decides what the returned flag means.
     */
    public abstract boolean showAd(@Nullable Activity activity);
}
