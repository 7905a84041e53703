/*
 * Exposes one rewarded placement: loading into the shared caches, checking for a cached ad,
 * showing it in an Activity, reporting show chances and teardown. Loaders sit in
 * PlacementLoaderRegistry and ads in AdLoaderManager, both keyed by the placement id kept in a
 * LoadRequest. loadAd either defers a manual load through AdScheduler or hands a LoadCallback to
 * AdConfigManager.requestConfig. Both paths use a wrapping listener that keeps isLoading in step.
 * Before showing, ads from platform ids 4 and 6 are refused while the app is not in the
 * foreground, and the fetched ad is kept on the LoadRequest so destroy can release it.
 */
package com.jalvator.ads.optAdApi.ad;

import android.app.Activity;
import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdRewarded;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import com.health.luna.CustomApp;

import cache.AdCache;

import cache.CachedAd;
import model.CachedRewardAd;

import config.AdConfigManager;

import lifecycle.AppForeground;

import java.util.HashMap;
import java.util.Random;

import ad.mediation.AdLoader;

import ads.report.AdReporter;

import ads.loader.LoadCallback;
import ads.loader.LoadRequest;
import ads.loader.LoadTask;
import ads.loader.PlacementLoaderRegistry;
import ads.loader.AdLoaderManager;

import schedule.AdScheduler;

/**
 * 激励广告
 */
public class OptReward implements IOptAd {

    /**
     * Holds the placement id and the last cached ad taken by show or showPlatform. Loaders are
     * shared through PlacementLoaderRegistry and ads through AdLoaderManager.
     */
    private LoadRequest optRewardMgr;
    /**
     * Set when loadAd passes the init check and cleared only by the end or concurrency-refusal
     * callbacks, including after a delayed load finally runs; isLoadComplete reports false while
     * it is set.
     */
    private boolean isLoading = false;

    /**
     * 构造函数
     *
     * @param placementId 代码位ID
     */
    public OptReward(String placementId) {
        optRewardMgr = new LoadRequest(placementId);
    }


    /**
     * 是否准备好，无缓存返回null
     *
     * @return null、广告信息
     */
    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    /**
     * 是否准备好，无缓存返回null
     *
     * @param sceneType 场景名
     * @return null、广告信息
     */
    @Override
    public OptAdInfo isReady(String sceneType) {
        // Casts the AdLoaderManager entry to CachedRewardAd and returns the ActualAdRewarded's
        // show info; null when nothing is cached or the entry has no actual ad.
        CachedAd cachedAd = (CachedRewardAd) AdLoaderManager.getInstance().getAd(optRewardMgr.placementId);
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                return ((ActualAdRewarded) actualAd).adShowInfo;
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
     * @return null、广告信息
     */
    public OptAdInfo isReadyPlatform(int platform) {
        // Same lookup as isReady, restricted to ads from the given platform id.
        CachedAd cachedAd = (CachedRewardAd) AdLoaderManager.getInstance().getAdByPlatform(platform, optRewardMgr.placementId);
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                return ((ActualAdRewarded) actualAd).adShowInfo;
            }
        }
        return null;
    }

    /**
     * 释放广告资源
     */
    @Override
    public void destroy() {
        HashMap loaders = PlacementLoaderRegistry.getInstance().loaderMap;
        String placementId = optRewardMgr.placementId;
        // The loader is removed from the registry before it is cancelled and destroyed, so later
        // isLoadComplete and stopAutoLoad calls for this placement find none.
        AdLoader loader = (AdLoader) loaders.remove(placementId);
        if (loader != null) {
            loader.cancel();
            loader.destroy();
        }
        // Cached ads for the placement are dropped, then the ad last fetched by show or
        // showPlatform is destroyed and its reference cleared, so a repeat call releases nothing
        // twice.
        AdLoaderManager.getInstance().removeAds(placementId);
        CachedAd cachedAd = optRewardMgr.cachedAd;
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                ((ActualAdRewarded) actualAd).destroy();
            }
        }
        optRewardMgr.cachedAd = null;
    }

    /**
     * 获取当前 class 的广告类型
     *
     * @return 广告类型
     */
    @Override
    public int getAdType() {
        // Constant type code for rewarded; the same value is sent with reportShouldShow.
        return 4;
    }

    /**
     * 获取代码位
     *
     * @return 广告代码位
     */
    public String getPlacementId() {
        return optRewardMgr.placementId;
    }

    /**
     * 是否加载完成
     *
     * @return 加载完成的状态
     */
    @Override
    public boolean isLoadComplete() {
        AdLoader loader = (AdLoader) PlacementLoaderRegistry.getInstance().loaderMap.get(optRewardMgr.placementId);
        // All three must hold: a registered loader, that loader reporting completion, and no load
        // from this instance still in flight.
        return loader != null && loader.isLoadComplete() && !isLoading;
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd(boolean isAutoLoad, OptAdLoadListener optAdLoadListener) {
        // Without SDK initialisation the listener gets one failed onAdLoadEnd with
        // ERROR_LOAD_NO_SDK_INIT, and isLoading is left false.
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
        // Wraps the caller's listener so isLoading resets on either terminal callback, while
        // onAdLoadFirst only forwards; a null caller listener is tolerated throughout.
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
        // Deferral needs a manual load, hourly control on in config, the app in the background and
        // AdScheduler inside its hourly window. A draw of 18 from nextInt(19) gives (18 + 2) * 60
        // * 1000 = 1200000 ms, the longest wait; a draw of 0 gives 120000 ms.
        if (!isAutoLoad && AdConfigManager.getInstance().config.isLoadHourlyControl()
                && AppForeground.Holder.INSTANCE.isBackground && AdScheduler.isHourlyWindow()) {
            // 随机延迟2～20分钟后再加载
            AdScheduler.postDelayed((new Random().nextInt(19) + 2) * 60 * 1000,
                    new LoadTask(optRewardMgr, isAutoLoad, wrappedListener));
        } else {
            // Immediate path: the LoadCallback carries the registry, placement id, wrapped
            // listener and auto-load flag, and goes to requestConfig with the application context
            // wrapper.
            PlacementLoaderRegistry loaderRegistry = PlacementLoaderRegistry.getInstance();
            Context context = CustomApp.getContextWrapper();
            AdConfigManager.getInstance().requestConfig(context,
                    new LoadCallback(loaderRegistry, optRewardMgr.placementId, wrappedListener, isAutoLoad));
        }
    }

    /**
     * 上报广告展示机会
     *
     * @param callerCodePoint 场景名
     */
    @Override
    public void shouldShow(String callerCodePoint) {
        // Reports a show opportunity with type 4, this placement id and the caller's code point.
        AdReporter.reportShouldShow(4, optRewardMgr.placementId, callerCodePoint);
    }

    /**
     * 展示广告
     *
     * @param activity  广告承载的activity
     * @param positionId  广告位ID，可选
     * @param sceneType   场景名，可选
     * @param optAdShowListener 广告展示回调
     */
    public IRenderView show(Activity activity, String positionId, OptAdSceneType sceneType, OptAdShowListener optAdShowListener) {
        AdCache adCache = AdLoaderManager.getInstance();
        String placementId = optRewardMgr.placementId;
        // The fetched ad is stored on the LoadRequest before any check, so a miss clears the
        // previous reference and a refused ad is still released by destroy.
        CachedRewardAd cachedAd = (CachedRewardAd) adCache.getAd(placementId);
        optRewardMgr.cachedAd = cachedAd;
        IRenderView view = null;
        if (cachedAd != null) {
            OptAdInfoInner adInfoInner = cachedAd.adInfo;
            if (adInfoInner != null) {
                // The platform check uses the id recorded on the ad's own info and is skipped when
                // that info is null. A refusal reports ERROR_SHOW_ERROR_BACKGROUND_SHOW, returns
                // null and does not call onAdShown.
                int platformId = adInfoInner.getPlatformId();
                // 平台4、6不允许在后台展示
                if ((platformId == 4 || platformId == 6) && !AppForeground.Holder.INSTANCE.foreground) {
                    if (optAdShowListener != null) {
                        optAdShowListener.onAdShowFailed(null, new OptAdError(
                                OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getCode(),
                                0,
                                OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getMsg()
                        ));
                    }
                    return view;
                }
            }
            // Reads back the same object stored above; the placement id is written onto the actual
            // ad before show.
            CachedRewardAd shownAd = optRewardMgr.cachedAd;
            ((ActualAdRewarded) shownAd.actualAd).placementId = placementId;
            // The view comes from the cached ad's show, and the cache is told the ad was shown
            // only after that call.
            view = shownAd.show(activity, positionId, sceneType, optAdShowListener);
            AdLoaderManager.getInstance().onAdShown(optRewardMgr.cachedAd);
        } else if (optAdShowListener != null) {
            // On a miss only the listener hears ERROR_SHOW_ERROR_NO_AD; unlike the native show, no
            // listener is registered for later, and null is returned.
            optAdShowListener.onAdShowFailed(null, new OptAdError(
                    OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getCode(),
                    0,
                    OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getMsg()
            ));
        }
        return view;
    }


    /**
     * 展示广告
     *
     * @param activity  广告承载的activity
     * @param positionId  广告位ID，可选
     * @param sceneType   场景名，可选
     * @param platform    指定平台
     * @param optAdShowListener 广告展示回调
     * @return 当前广告的引用
     */
    public IRenderView showPlatform(Activity activity, String positionId, OptAdSceneType sceneType, int platform, OptAdShowListener optAdShowListener) {
        AdCache adCache = AdLoaderManager.getInstance();
        String placementId = optRewardMgr.placementId;
        // Fetches only an ad from the requested platform and stores it on the LoadRequest, null
        // included.
        CachedRewardAd cachedAd = (CachedRewardAd) adCache.getAdByPlatform(platform, placementId);
        optRewardMgr.cachedAd = cachedAd;
        IRenderView view = null;
        if (cachedAd != null) {
            // 平台4、6不允许在后台展示
            if (cachedAd.adInfo != null && (platform == 4 || platform == 6) && !AppForeground.Holder.INSTANCE.foreground) {
                if (optAdShowListener != null) {
                    optAdShowListener.onAdShowFailed(null, new OptAdError(
                            OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getCode(),
                            0,
                            OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW.getMsg()
                    ));
                }
            } else {
                ((ActualAdRewarded) cachedAd.actualAd).placementId = placementId;
                // Same order as show: stamp the placement id, show, then notify the cache.
                view = cachedAd.show(activity, positionId, sceneType, optAdShowListener);
                AdLoaderManager.getInstance().onAdShown(optRewardMgr.cachedAd);
            }
        } else if (optAdShowListener != null) {
            // A miss reports ERROR_SHOW_ERROR_NO_AD when a listener is present; the method returns
            // null in every failure branch.
            optAdShowListener.onAdShowFailed(null, new OptAdError(
                    OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getCode(),
                    0,
                    OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD.getMsg()
            ));
        }
        return view;
    }

    /**
     * 停止自动加载
     */
    @Override
    public void stopAutoLoad() {
        // The loader stays registered, so destroy still cancels it and isLoadComplete still reflects it.
        AdLoader loader = (AdLoader) PlacementLoaderRegistry.getInstance().loaderMap.get(optRewardMgr.placementId);
        if (loader != null) {
            loader.stopAutoLoad();
        }
    }
}
