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
     * 加载开屏广告
     */
    public abstract void load();

    /**
     * context may be null. Each subclass decides what the returned flag means.
     */
    public abstract boolean showAd(@Nullable final Activity context);

    public boolean needsAutoReload() {
        // Defaults to no automatic reload.
        return false;
    }

    /**
     * 通知竞价结果
     */
    public abstract void notifyBidResult(final String bidToken, final BidResult bidResult);

    /**
     * Does nothing by default. Override to free platform resources.
     */
    public void release() {

    }
}
