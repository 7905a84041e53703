/*
 * Template ad adapter base: subclasses load with a bid token and extra data or from a bid result,
 * then show with AdShowParams. Expiry, ratio and release have defaults that do nothing or return
 * false or 0.
 */
package com.jalvator.ads.optActualAd.impl;

import androidx.annotation.NonNull;

import adview.AdShowParams;
import app.bidding.BidResult;

import java.util.Map;

/**
 * 模板广告Adapter的业务接入
 *
 * @param <T>
 */
public abstract class ExpressAdapter<T> extends AdAdapterBase<T> {

    /**
     * Takes an ExtendedAdListener, though the inherited listener field is typed as
     * AdStatusListener.
     */
    public ExpressAdapter(final ExtendedAdListener listener) {
        super(listener);
    }

    /**
     * 广告过期通知；平台无需处理时不做事
     */
    public void onExpired() {

    }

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
     * 获取素材宽高比
     */
    public double getRatio() {
        // The base returns 0; subclasses that know the material's size override this.
        return 0;
    }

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
