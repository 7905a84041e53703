/*
 * Exposes one native placement: it reads loaded ads from AdManagerHub, starts loading through
 * NativePlacementMgr, and renders an ad into a caller's container with a layout template. show,
 * showPlatform and getNativeRatioBeforeShow each store the ad they fetch in the manager's
 * loadedAd, which destroy later releases together with the placement's loader and hub entries.
 * loadAd hands the load straight to the manager through a wrapping listener that keeps isLoading
 * in step, and isLoadComplete combines that flag with the shared loader's own state. The platform
 * variants pick a cached ad for one platform id instead of any ad for the placement.
 */
package com.jalvator.ads.optAdApi.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdNative;
import com.jalvator.ads.optActualAd.impl.ExpressAdapter;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import com.health.luna.CustomApp;

import cache.AdCache;

import cache.CachedAd;
import nativead.CachedNativeAd;

import config.AdConfigManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.ads.loader.NativePlacementMgr;
import app.ads.loader.AdLoaderManager;
import app.ads.loader.LoadTaskContentUrl;
import app.ads.loader.AdManagerHub;

import ads.report.AdReporter;

/**
 * Public entry point for one native placement. Loaders are shared through AdLoaderManager and ads
 * through AdManagerHub, both keyed by placement id.
 */
public class OptNative implements IOptAdRender {

    /**
     * Per-instance manager holding the placement id and the ad last fetched by show, showPlatform
     * or the ratio query.
     */
    private final NativePlacementMgr optNativeMgr;
    /**
     * Set when loadAd passes the init check and cleared on load end or concurrency refusal;
     * isLoadComplete reports false while it is set.
     */
    private boolean isLoading = false;


    /**
     * 构造函数
     *
     * @param placementId 代码位ID
     */
    public OptNative(String placementId) {

        optNativeMgr = new NativePlacementMgr(placementId);
    }


    /**
     * 是否准备好，无缓存返回null
     *
     * @return null、mediation sdk 返回的广告信息
     */
    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    /**
     * 是否准备好，无缓存返回null
     *
     * @param sceneType 场景名
     * @return null、mediation sdk 返回的广告信息
     */
    @Override
    public OptAdInfo isReady(String sceneType) {
        // Casts the hub entry to CachedNativeAd and returns the ActualAdNative's show info; null
        // when nothing is cached or the entry has no actual ad.
        CachedAd cachedAd = (CachedNativeAd) AdManagerHub.getInstance().getAd(optNativeMgr.placementId);
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                return ((ActualAdNative) actualAd).adShowInfo;
            }
        }
        return null;
    }

    /**
     * 是否准备好，无缓存返回null
     * <p>
     * 获取指定平台的缓存信息
     *
     * @param platform 细分平台id
     * @return null、mediation sdk 返回的广告信息
     */
    public OptAdInfo isReadyPlatform(int platform) {
        // Same lookup as isReady, restricted to ads from the given platform id.
        CachedAd cachedAd = (CachedNativeAd) AdManagerHub.getInstance().getAdByPlatform(platform, optNativeMgr.placementId);
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                return ((ActualAdNative) actualAd).adShowInfo;
            }
        }
        return null;
    }

    /**
     * 展示前获取广告图尺寸比例
     *
     * @return 无缓存时返回0.0
     */
    public double getNativeRatioBeforeShow() {
        CachedNativeAd cachedAd = AdManagerHub.getInstance().getAd(optNativeMgr.placementId);
        // The fetched ad is recorded even though nothing is shown, so a later destroy releases it;
        // a null result clears the previous reference.
        optNativeMgr.loadedAd = cachedAd;
        if (cachedAd != null) {
            // Returns 0.0 both when no ad is cached and when the cached ad has no express adapter.
            ExpressAdapter expressAdapter = cachedAd.actualAd == null ? null : ((ActualAdNative) cachedAd.actualAd).nativeAd;
            if (expressAdapter != null) {
                return expressAdapter.getRatio();
            }
        }
        return 0.0;
    }

    /**
     * 广告设置数据
     *
     * @param contentUrl 业务方动态设置的字段
     */
    public void setContentUrl(String contentUrl) {
        AdLoaderManager managerHub = AdLoaderManager.getInstance();
        Context context = CustomApp.getContextWrapper();
        // The content url is not stored on this object; it travels in a LoadTaskContentUrl task
        // together with the loader manager and placement id, and that task is passed to
        // requestConfig.
        AdConfigManager.getInstance().requestConfig(context, new LoadTaskContentUrl(managerHub, optNativeMgr.placementId, contentUrl));
    }

    /**
     * 开始展示Native广告
     *
     * @param container   广告位容器
     * @param positionId  广告位ID，可选
     * @param sceneType   场景名，可选
     * @param layoutResId 渲染模版的布局id，必选
     * @param listener    广告渲染及展示回调
     */
    public IRenderView show(ViewGroup container, String positionId, OptAdSceneType sceneType, int layoutResId, OptAdRenderShowListener listener) {
        AdCache adCache = AdManagerHub.getInstance();
        String placementId = optNativeMgr.placementId;
        // The ad to show is taken from the hub and stored in loadedAd before any check, so a miss
        // also clears whatever loadedAd held before.
        CachedNativeAd cachedAd = (CachedNativeAd) adCache.getAd(placementId);
        optNativeMgr.loadedAd = cachedAd;
        ActualAdNative nativeAd;
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            ((ActualAdNative) actualAd).placementId = placementId;
            // The ad is stamped with this placement id and the caller's position and scene before
            // show renders it into the container.
            nativeAd = (ActualAdNative) actualAd;
            nativeAd.setPositionId(positionId);
            nativeAd.sceneType = sceneType;
            nativeAd.show(container, layoutResId, listener);
            // The hub is told the ad was shown only after show has been called on it.
            AdManagerHub.getInstance().onAdShown(optNativeMgr.loadedAd);
        } else {
            nativeAd = null;
            // On a miss the listener gets ERROR_SHOW_ERROR_NO_AD at once and is then registered
            // with the hub under the placement id; with a null listener neither step happens.
            // Either way null is returned.
            if (listener != null) {
                listener.onAdShowFailed(null, new OptAdError(
                        OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getCode(),
                        0,
                        OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getMsg()
                ));
                AdManagerHub.getInstance().addShowListener(placementId, listener);
            }
        }
        return nativeAd;
    }

    /**
     * 开始展示细分平台的Native广告
     *
     * @param container   广告位容器
     * @param positionId  广告位ID，可选
     * @param sceneType   场景名，可选
     * @param layoutResId 渲染模版的布局id，必选
     * @param platform    细分平台信息
     * @param listener    广告渲染及展示回调
     */
    public IRenderView showPlatform(ViewGroup container, String positionId, OptAdSceneType sceneType, int layoutResId, int platform, OptAdRenderShowListener listener) {
        AdCache adCache = AdManagerHub.getInstance();
        String placementId = optNativeMgr.placementId;
        // Same flow as show, except the cached ad must come from the given platform id; a miss
        // clears loadedAd and reports ERROR_SHOW_ERROR_NO_AD in the same way.
        CachedNativeAd cachedAd = (CachedNativeAd) adCache.getAdByPlatform(platform, placementId);
        optNativeMgr.loadedAd = cachedAd;
        ActualAdNative nativeAd;
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            ((ActualAdNative) actualAd).placementId = placementId;
            nativeAd = (ActualAdNative) actualAd;
            nativeAd.setPositionId(positionId);
            nativeAd.sceneType = sceneType;
            nativeAd.show(container, layoutResId, listener);
            AdManagerHub.getInstance().onAdShown(optNativeMgr.loadedAd);
        } else {
            nativeAd = null;
            if (listener != null) {
                listener.onAdShowFailed(null, new OptAdError(
                        OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getCode(),
                        0,
                        OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getMsg()
                ));
                AdManagerHub.getInstance().addShowListener(placementId, listener);
            }
        }
        return nativeAd;
    }

    /**
     * 释放广告资源
     */
    @Override
    public void destroy() {
        HashMap loaders = AdLoaderManager.getInstance().loaders;
        String placementId = optNativeMgr.placementId;
        // Unregister first, then cancel and destroy, so later lookups by this placement id see no
        // loader.
        ad.mediation.AdLoader loader = (ad.mediation.AdLoader) loaders.remove(placementId);
        if (loader != null) {
            loader.cancel();
            loader.destroy();
        }
        // Hub entries for the placement go first; then the ad last fetched into loadedAd is
        // destroyed and the reference cleared.
        AdManagerHub.getInstance().removeAds(placementId);
        CachedAd cachedAd = optNativeMgr.loadedAd;
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                ((ActualAdNative) actualAd).destroy();
            }
        }
        optNativeMgr.loadedAd = null;
    }

    /**
     * 获取广告类型
     *
     * @return 广告类型
     */
    @Override
    public int getAdType() {
        // Constant type code for native; the same value is sent with reportShouldShow.
        return 3;
    }

    /**
     * @return 当前代码位的有效缓存数量，过期的会被删除并抛弃
     */
    public int getAvailableCacheNum(String placementId) {
        // Counts usable ads for the id passed in, which need not be this instance's placement, and
        // prunes the unusable ones from the list in place.
        AdCache adCache = AdManagerHub.getInstance();
        int count;
        // Both the hub and its cacheMap are locked while the list is walked, so pruning and
        // counting form one step with respect to any other code synchronized on either object.
        synchronized (adCache) {
            List list = (List) adCache.cacheMap.get(placementId);
            count = 0;
            if (list != null) {
                synchronized (adCache.cacheMap) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        CachedAd cachedAd = (CachedAd) iterator.next();
                        // Null entries, entries without an actual ad and expired ads are removed
                        // through the iterator; a list of three with one expired returns 2 and is
                        // left with two entries. An unknown id returns 0 and leaves the map
                        // unchanged.
                        if (cachedAd != null) {
                            ActualAd actualAd = cachedAd.actualAd;
                            if (actualAd != null && !actualAd.isExpired()) {
                                count++;
                                continue;
                            }
                        }
                        iterator.remove();
                    }
                }
            }
        }
        return count;
    }

    public String getPlacementId() {
        return optNativeMgr.placementId;
    }

    @Override
    public boolean isLoadComplete() {
        ad.mediation.AdLoader loader = (ad.mediation.AdLoader) AdLoaderManager.getInstance().loaders.get(optNativeMgr.placementId);
        // Requires a registered loader that reports completion and no load started by this
        // instance still pending.
        return loader != null && loader.isLoadComplete() && !isLoading;
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd(boolean isAutoLoad, OptAdLoadListener optAdLoadListener) {
        // Without SDK initialisation the listener gets one failed onAdLoadEnd with
        // ERROR_LOAD_NO_SDK_INIT, and neither isLoading nor the manager is touched.
        if (!OptAdSdk.checkInitialize()) {
            if (optAdLoadListener != null) {
                optAdLoadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(
                        OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getCode(),
                        0,
                        OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT.getMsg()
                ));
            }
            return;
        }

        isLoading = true;
        // No background deferral happens here: the manager gets the load directly, with a listener
        // that clears isLoading on end or concurrency refusal and only forwards onAdLoadFirst.
        optNativeMgr.load(isAutoLoad, new OptAdLoadListener() {
            @Override
            public void cannotConcurrencyLoadByPlacementIsLoading() {
                isLoading = false;
                if (optAdLoadListener != null) {
                    optAdLoadListener.cannotConcurrencyLoadByPlacementIsLoading();
                }
            }

            @Override
            public void onAdLoadEnd(OptStatus status, OptAdInfo optAdInfo, OptAdError error) {
                isLoading = false;
                if (optAdLoadListener != null) {
                    optAdLoadListener.onAdLoadEnd(status, optAdInfo, error);
                }
            }

            @Override
            public void onAdLoadFirst(OptAdInfo optAdInfo) {
                if (optAdLoadListener != null) {
                    optAdLoadListener.onAdLoadFirst(optAdInfo);
                }
            }
        });
    }

    @Override
    public void shouldShow(String callerCodePoint) {
        // Reports a show opportunity with type 3, this placement id and the caller's code point.
        AdReporter.reportShouldShow(3, optNativeMgr.placementId, callerCodePoint);
    }

    /**
     * 停止自动加载
     */
    @Override
    public void stopAutoLoad() {
        // Only a loader already registered for the placement is told to stop; with none
        // registered, the call does nothing.
        ad.mediation.AdLoader loader = (ad.mediation.AdLoader) AdLoaderManager.getInstance().loaders.get(optNativeMgr.placementId);
        if (loader != null) {
            loader.stopAutoLoad();
        }
    }

}
