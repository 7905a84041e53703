/*
 * Contract for one ad platform: a numeric id, an init call answered through PlatformInitCallback,
 * a success flag that can also be set directly, and the adapter class used to show its ads.
 */
package com.jalvator.ads.optActualAd.impl;

import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter;

import init.PlatformInitCallback;

public interface AdPlatform {
    /**
     * 广告平台ID
     */
    int getAdPlatformId();

    /**
     * 初始化“广告平台”
     *
     * @param initListener 初始化结果监听
     */
    void init(final PlatformInitCallback initListener);

    /**
     * 广告平台是否初始化成功了
     *
     * @return true:初始化成功了； false:没有初始化或者没有初始化成功。
     */
    boolean isInitSucceed();

    /**
     * 标记广告平台初始化已经成功了
     */
    void setInitSucceed();

    /**
     * 广告平台展示广告的Adapter类
     */
    Class<? extends BaseActualAdAdapter> getShowAdapterClass();
}
