package com.jalvator.ads.optActualAd.impl;

import androidx.annotation.NonNull;

import adshow.AdShowParams;
import app.bidding.BidResult;

import java.util.Map;

/**
 * 模板广告Adapter的业务接入
 *
 * @param <T>
 */
public abstract class ExpressAdapter<T> extends AdAdapterBase<T> {

    /**
     * Needs an ExtendedAdListener, so the listener also offers onAdExtra. The base class stores it
     * as AdStatusListener.
     */
    public ExpressAdapter(final ExtendedAdListener listener) {
        super(listener);
    }

    /**
     * 载入模板广告
     */
    public abstract void load();

    /**
     * 展示模版广告
     */
    public abstract boolean showAd(final AdShowParams adShowParams);


    /**
     * 加载模版广告
     *
     * @param bidToken 竞价使用
     * @param ext      业务自定义数据
     */
    public abstract void loadAd(final String bidToken, @NonNull final Map<String, Object> ext);

    /**
     * 获取广告价格
     */
    public double getPrice() {
        // Returns 0 unless a subclass overrides it.
        return 0;
    }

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
     * 通知竞价结果
     */
    public abstract void notifyBidResult(final String bidToken, final BidResult bidResult);

    /**
     * Does nothing by default. Override to free platform resources.
     */
    public void release() {

    }
}
