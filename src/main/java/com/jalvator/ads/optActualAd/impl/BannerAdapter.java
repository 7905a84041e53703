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
     * 加载banner广告
     */
    public abstract void load();

    /**
     * @param subAdId  sub_ad_id
     * @param bidToken 竞价使用
     * @param ext      业务自定义数据
     */
    public abstract void loadAd(final int subAdId, final String bidToken, @NonNull final Map ext);

    public abstract boolean showAd(ViewGroup container);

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
    public abstract void notifyBidResult(final String bidToken, final int bidCode, final BidResult bidResult, @NonNull final Map<String, Object> ext);

    /**
     * Does nothing by default. Override to free platform resources.
     */
    public void release() {

    }
}
