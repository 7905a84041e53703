package com.jalvator.ads.optActualAd.impl;

import android.app.Activity;

import androidx.annotation.Nullable;

import app.bidding.BidResult;

import java.util.Map;

/**
 * 激励视频广告相关接口
 *
 * @param <T>
 */
public abstract class RewardedAdapter<T> extends AdAdapterBase<T> {
    public RewardedAdapter(final AdStatusListener listener) {
        super(listener);
    }

    /**
     * 加载激励视频
     */
    public abstract void load();

    /**
     * @param bidToken 竞价使用
     * @param ext      业务自定义数据
     */
    public abstract void showAd(final String bidToken, Map<String, Object> ext);

    /**
     * 广告平台是否支持竞价
     *
     * @return true 表示支持竞价；false 不支持竞价
     */
    public boolean supportsBidding() {
        // Defaults to no bidding. Platforms that bid override this.
        return false;
    }

    /**
     * context may be null. Each subclass decides what the returned flag means.
     */
    public abstract boolean showAd(@Nullable final Activity context);

    /**
     * 是否需要自动重新加载
     *
     * @return true 自动重新加载；false 不需要自动重新加载
     */
    public boolean needsAutoReload() {
        // Defaults to no automatic reload.
        return false;
    }

    /**
     * 通知竞价结果
     */
    public abstract void notifyBidResult(final String checkSum, final BidResult bidResult);

    /**
     * Does nothing by default. Override to free platform resources.
     */
    public void release() {

    }
}
