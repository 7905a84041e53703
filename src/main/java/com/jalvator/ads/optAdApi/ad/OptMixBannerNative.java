/*
 * Wraps one mix banner-native placement behind the IOptAdRender calls: loading, readiness checks,
 * showing, show-chance reporting and teardown. State is split between a per-instance
 * MixBannerPlacementMgr, which holds the placement id and a cachedAd reference, and two
 * process-wide singletons keyed by that id: MixBannerLoaderCache for loaders and AdCacheHub for
 * loaded ads. loadAd either defers a manual load through AdScheduler or hands a MixBannerLoadTask
 * to AdConfigManager.requestConfig. A wrapping listener keeps the local isLoading flag in step
 * with the load callbacks. destroy clears this placement from both singletons and releases the ad
 * held by the manager.
 */
package com.jalvator.ads.optAdApi.ad;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;

import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import appcontext.AdSceneConstants;
import com.health.luna.CustomApp;

import cache.CachedAd;
import cached.CachedMixBannerAd;

import config.AdConfigManager;

import lifecycle.AppForeground;

import java.util.HashMap;
import java.util.Random;

import ad.mediation.AdLoader;

import mixbanner.AdCacheHub;
import mixbanner.MixBannerDelayedLoad;
import mixbanner.MixBannerLoadTask;
import mixbanner.MixBannerLoaderCache;
import mixbanner.MixBannerPlacementMgr;

import ads.report.AdReporter;

import schedule.AdScheduler;

public class OptMixBannerNative implements IOptAdRender {

    /**
     * Created once per instance; its placementId is the key into both singleton caches, and its
     * cachedAd is the ad that destroy releases.
     */
    private final MixBannerPlacementMgr optMixBannerNativeMgr;
    /**
     * True from the moment loadAd passes the init check until the wrapped listener reports the end
     * or a concurrency refusal; isLoadComplete reads it, so a loader that reports completion is
     * ignored while a load started here is still pending.
     */
    private boolean isLoading = false;


    /**
     * 构造函数
     *
     * @param placementId 代码位ID
     */
    public OptMixBannerNative(String placementId) {
        optMixBannerNativeMgr = new MixBannerPlacementMgr(placementId);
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
        // Looks up the hub by placement id and returns the mediation show info of the cached ad;
        // null when nothing is cached or the entry carries no actual ad.
        CachedAd cachedAd = (CachedMixBannerAd) AdCacheHub.getInstance().getAd(optMixBannerNativeMgr.placementId);
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                return actualAd.adShowInfo;
            }
        }
        return null;
    }

    /**
     * 开始展示Banner Native广告
     *
     * @param container   广告位容器
     * @param positionId  广告位ID，可选
     * @param sceneType   场景名，可选
     * @param bgColor     广告容器背景色，可选
     * @param layoutResId 渲染模版的布局id，必选
     * @param listener    广告渲染及展示回调
     */
    public IRenderView show(ViewGroup container, String positionId, OptAdSceneType sceneType, @ColorInt int bgColor, @LayoutRes int layoutResId, OptAdRenderShowListener listener) {
        return optMixBannerNativeMgr.show(container, positionId, sceneType, bgColor, layoutResId, listener);
    }

    /**
     * 开始展示Banner Native广告
     *
     * @param container   广告的承载容器
     * @param positionId  广告位ID，可选
     * @param sceneType   场景名，可选
     * @param layoutResId 渲染模版的布局id，必选
     * @param listener    广告渲染及展示回调
     */
    public IRenderView show(ViewGroup container, String positionId, OptAdSceneType sceneType, @LayoutRes int layoutResId, OptAdRenderShowListener listener) {
        // Same as the full overload, with the container background set to
        // AdSceneConstants.defaultBackground.
        return optMixBannerNativeMgr.show(container, positionId, sceneType, AdSceneConstants.defaultBackground, layoutResId, listener);
    }

    /**
     * 释放广告资源
     */
    @Override
    public void destroy() {
        HashMap loaders = MixBannerLoaderCache.getInstance().loaders;
        String placementId = optMixBannerNativeMgr.placementId;
        // The loader is taken out of the shared map before it is cancelled and destroyed, so later
        // isLoadComplete and stopAutoLoad calls for this placement find no loader.
        AdLoader loader = (AdLoader) loaders.remove(placementId);
        if (loader != null) {
            loader.cancel();
            loader.destroy();
        }
        // Hub entries for the placement are dropped first; the ad held by the manager is then
        // destroyed separately and the reference cleared, so a second destroy finds nothing left
        // to release there.
        AdCacheHub.getInstance().removeAds(placementId);
        CachedAd cachedAd = optMixBannerNativeMgr.cachedAd;
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                actualAd.destroy();
            }
        }
        optMixBannerNativeMgr.cachedAd = null;
    }

    /**
     * 获取广告类型
     *
     * @return 广告类型
     */
    @Override
    public int getAdType() {
        // Constant type code for this class; the same value is sent with
        // AdReporter.reportShouldShow.
        return 7;
    }

    /**
     * 获取代码位
     *
     * @return 广告代码位
     */
    public String getPlacementId() {
        return optMixBannerNativeMgr.placementId;
    }

    /**
     * 是否加载完成
     *
     * @return 加载完成的状态
     */
    @Override
    public boolean isLoadComplete() {
        AdLoader loader = (AdLoader) MixBannerLoaderCache.getInstance().loaders.get(optMixBannerNativeMgr.placementId);
        // All three must hold: a registered loader, that loader reporting completion, and no load
        // from this instance still in flight.
        return loader != null && loader.isLoadComplete() && !isLoading;
    }

    /**
     * 上报广告展示机会
     *
     * @param callerCodePoint 场景名
     */
    @Override
    public void shouldShow(String callerCodePoint) {
        AdReporter.reportShouldShow(7, optMixBannerNativeMgr.placementId, callerCodePoint);
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd(boolean isAutoLoad, OptAdLoadListener optAdLoadListener) {
        // Without SDK initialisation the listener gets a single failed onAdLoadEnd carrying
        // ERROR_LOAD_NO_SDK_INIT, and isLoading is left untouched.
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
        // Wraps the caller's listener so isLoading is reset on either terminal callback;
        // onAdLoadFirst only forwards, so the flag stays true after the first ad until the load
        // ends. A null caller listener is tolerated in every callback.
        OptAdLoadListener wrappedListener = new OptAdLoadListener() {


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
        };
        // Deferral needs all four: a manual load, hourly control enabled in config, the app in the
        // background, and AdScheduler inside its hourly window. nextInt(19) yields 0 to 18, so a
        // draw of 5 gives (5 + 2) * 60 * 1000 = 420000 ms; isLoading stays true through the wait.
        if (!isAutoLoad && AdConfigManager.getInstance().config.isLoadHourlyControl()
                && AppForeground.Holder.INSTANCE.isBackground && AdScheduler.isHourlyWindow()) {
            // 随机延迟2～20分钟后再加载
            AdScheduler.postDelayed((new Random().nextInt(19) + 2) * 60 * 1000,
                    new MixBannerDelayedLoad(optMixBannerNativeMgr, isAutoLoad, wrappedListener));
        } else {
            // Immediate path: the task carries the loader cache, placement id, wrapped listener
            // and auto-load flag, and is passed to requestConfig together with the application
            // context wrapper.
            MixBannerLoaderCache loaderCache = MixBannerLoaderCache.getInstance();
            Context context = CustomApp.getContextWrapper();
            AdConfigManager.getInstance().requestConfig(context,
                    new MixBannerLoadTask(loaderCache, optMixBannerNativeMgr.placementId, wrappedListener, isAutoLoad));
        }
    }

    /**
     * 停止自动加载
     */
    @Override
    public void stopAutoLoad() {
        // The loader stays registered, so destroy still cancels it and isLoadComplete still reflects it.
        AdLoader loader = (AdLoader) MixBannerLoaderCache.getInstance().loaders.get(optMixBannerNativeMgr.placementId);
        if (loader != null) {
            loader.stopAutoLoad();
        }
    }
}
