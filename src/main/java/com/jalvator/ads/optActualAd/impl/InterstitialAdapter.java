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
     * 加载插屏
     */
    public abstract void load();

    /**
     * @param pid      sub_ad_id
     * @param bidToken 竞价使用
     * @param ext      业务自定义数据
     */
    public abstract void showAd(int pid, String bidToken, Map<String, Object> ext);


    /**
     * 广告平台是否支持竞价
     *
     * @return true 表示支持竞价；false 不支持竞价
     */
    public boolean supportsBidding() {
        return false;
    }

    /**
     * 是否需要自动重新加载
     *
     * @return true 自动重新加载；false 不需要自动重新加载
     */
    public boolean needsAutoReload() {
        // Defaults to no automatic reload after an ad is used.
        return false;
    }

    /**
     * 通知竞价结果
     */
    public abstract void notifyBidResult(final int priceStatue, final BidResult bidResult, final String bidToken);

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
