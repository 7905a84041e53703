/*
 * Wraps one app-open placement id for callers. A load is handed to AdConfigManager, or posted to
 * AdScheduler after a random delay, and that task registers a loader in LoaderRegistry. Ready ads
 * are read from AppOpenAdCache. LoaderRegistry and AppOpenAdCache are process-wide singletons
 * keyed by the placement id held in AppOpenPlacementMgr, so instances built with the same id share
 * loaders and cached ads. isLoading is set when a load starts and cleared only by the wrapped
 * listener, which ties isLoadComplete to this instance's own requests. show moves a holder from
 * the cache onto the manager, and destroy releases the loader, the cached ads and that holder.
 */
package com.jalvator.ads.optAdApi.ad;

import android.app.Activity;
import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdAppOpen;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;
import com.jalvator.ads.optAdApi.renderview.IRenderView;

import lifecycle.AppForeground;

import config.AdConfigManager;

import schedule.AdScheduler;

import java.util.HashMap;
import java.util.Random;

import ad.mediation.AdLoader;

import ads.report.AdReporter;

import cache.AdCache;

import appopen.AppOpenAdCache;
import appopen.AppOpenLoadTask;
import appopen.LoaderRegistry;
import appopen.DelayedAppOpenLoadTask;
import appopen.AppOpenPlacementMgr;

import holder.AppOpenAdHolder;
import cache.CachedAd;

import com.health.luna.CustomApp;

public class OptAppOpen implements IOptAd {
    /**
     * Holds the placement id used as the registry and cache key, plus the holder chosen by the
     * last show, which destroy later releases.
     */
    private final AppOpenPlacementMgr optAppOpenMgr;

    public OptAppOpen(String placementId) {
        optAppOpenMgr = new AppOpenPlacementMgr(placementId);
    }

    @Override
    public void destroy() {
        // Removing the loader before cancelling it means later isLoadComplete and stopAutoLoad
        // calls find nothing for this id.
        HashMap loaders = LoaderRegistry.getInstance().loaders;
        String mgrPlacementId = optAppOpenMgr.placementId;
        AdLoader loader = (AdLoader) loaders.remove(mgrPlacementId);
        if (loader != null) {
            loader.cancel();
            loader.destroy();
        }
        // Drops every cached ad for the placement, not just one.
        AppOpenAdCache.getInstance().removeAds(mgrPlacementId);
        // A holder taken by show has already been removed from the cache, so removeAds cannot
        // reach it and it is destroyed here instead.
        CachedAd adHolder = optAppOpenMgr.adHolder;
        if (adHolder != null) {
            ActualAd actualAd = adHolder.actualAd;
            if (actualAd != null) {
                ((ActualAdAppOpen) actualAd).destroy();
            }
        }
        // Cleared even when it was already null, so a second destroy does nothing to the holder.
        optAppOpenMgr.adHolder = null;
    }

    @Override
    public int getAdType() {
        // The same code that shouldShow reports for this placement.
        return 5;
    }

    public String getPlacementId() {
        return optAppOpenMgr.placementId;
    }

    /**
     * True only when a loader is registered, it reports complete, and no load started here is
     * still waiting for its end callback. After destroy there is no loader, so this is false.
     */
    @Override
    public boolean isLoadComplete() {
        AdLoader loader = (AdLoader) LoaderRegistry.getInstance().loaders.get(optAppOpenMgr.placementId);
        if (loader == null ? false : loader.isLoadComplete()) {
            return !isLoading;
        }
        return false;
    }

    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    @Override
    public OptAdInfo isReady(String placementId) {
        // Returns the show info of the cached holder, or null when no holder is cached or it
        // carries no underlying ad.
        CachedAd cachedAd = (AppOpenAdHolder) AppOpenAdCache.getInstance().getAd(optAppOpenMgr.placementId);
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                return ((ActualAdAppOpen) actualAd).adShowInfo;
            }
        }
        return null;
    }

    public OptAdInfo isReadyPlatform(int platformCode) {
        // Same lookup as isReady, but restricted to ads from the given platform code.
        CachedAd cachedAd = (AppOpenAdHolder) AppOpenAdCache.getInstance()
                .getAdByPlatform(platformCode, optAppOpenMgr.placementId);
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                return ((ActualAdAppOpen) actualAd).adShowInfo;
            }
        }
        return null;
    }

    /**
     * True from the moment loadAd passes the init check until the wrapped listener reports an end
     * or a concurrency rejection.
     */
    private boolean isLoading = false;

    @Override
    public void loadAd(boolean isAutoLoadAd, final OptAdLoadListener loadListener) {
        // Without SDK init the caller gets an immediate failed onAdLoadEnd, and isLoading is left
        // unchanged.
        if (!OptAdSdk.checkInitialize()) {
            if (loadListener != null) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT;
                loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                        new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
            return;
        }

        // Set before choosing between the delayed and immediate paths, so isLoadComplete stays
        // false during a delayed load as well.
        isLoading = true;

        // Only onAdLoadEnd and the concurrency rejection clear isLoading; onAdLoadFirst leaves it
        // set because the load is still running.
        OptAdLoadListener innerListener = new OptAdLoadListener() {
            @Override
            public void onAdLoadEnd(OptStatus status, OptAdInfo adInfo, OptAdError error) {
                isLoading = false;
                if (loadListener != null) {
                    loadListener.onAdLoadEnd(status, adInfo, error);
                }
            }

            @Override
            public void onAdLoadFirst(OptAdInfo adInfo) {
                if (loadListener != null) {
                    loadListener.onAdLoadFirst(adInfo);
                }
            }

            @Override
            public void cannotConcurrencyLoadByPlacementIsLoading() {
                isLoading = false;
                if (loadListener != null) {
                    loadListener.cannotConcurrencyLoadByPlacementIsLoading();
                }
            }
        };
        // Hourly load control: delay the load by a random 2 to 20 minutes
        if (!isAutoLoadAd && AdConfigManager.getInstance().config.isLoadHourlyControl()
                && AppForeground.Holder.INSTANCE.isBackground && AdScheduler.isHourlyWindow()) {
            // Applies only to loads that are not automatic, made while the app is in the
            // background during the hourly window. nextInt(19) yields 0 to 18, so a 7 gives 9
            // minutes, or 540000 ms.
            AdScheduler.postDelayed((new Random().nextInt(19) + 2) * 60 * 1000,
                    new DelayedAppOpenLoadTask(optAppOpenMgr, isAutoLoadAd, innerListener));
        } else {
            LoaderRegistry registry = LoaderRegistry.getInstance();
            Context context = CustomApp.getContextWrapper();
            // The load runs once AdConfigManager is ready, with the application-wide context.
            AdConfigManager.getInstance().requestConfig(context,
                    new AppOpenLoadTask(registry, optAppOpenMgr.placementId, innerListener, isAutoLoadAd));
        }
    }

    @Override
    public void shouldShow(String sceneKey) {
        AdReporter.reportShouldShow(5, optAppOpenMgr.placementId, sceneKey);
    }

    @Override
    public void stopAutoLoad() {
        // Does nothing if no loader is registered, for example before the first load or after
        // destroy.
        AdLoader loader = (AdLoader) LoaderRegistry.getInstance().loaders.get(optAppOpenMgr.placementId);
        if (loader != null) {
            loader.stopAutoLoad();
        }
    }

    public IRenderView show(Activity activity, String placementId, OptAdSceneType adSceneType, OptAdShowListener listener) {
        AdCache adCache = AppOpenAdCache.getInstance();
        String mgrPlacementId = optAppOpenMgr.placementId;
        // Looks up any ready holder for the placement, with no platform filter.
        AppOpenAdHolder readyHolder = (AppOpenAdHolder) adCache.getAd(mgrPlacementId);
        // Stored even when null, so destroy only ever sees the holder from the most recent show.
        optAppOpenMgr.adHolder = readyHolder;
        IRenderView view = null;
        if (readyHolder != null) {
            OptAdInfoInner adInfo = readyHolder.adInfo;
            if (adInfo != null) {
                // The background check runs only when the holder has ad info; other platforms, or
                // a holder without info, go straight to showing.
                int platformId = adInfo.getPlatformId();
                // Platforms 4 and 6 may not be shown while the app is in the background
                if ((platformId == 4 || platformId == 6) && !AppForeground.Holder.INSTANCE.foreground) {
                    if (listener != null) {
                        OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW;
                        listener.onAdShowFailed(null,
                                new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
                    }
                    // Returns null. The holder is not removed from the cache, so it stays
                    // available for a later show.
                    return view;
                }
            }
            AppOpenAdHolder adHolder = optAppOpenMgr.adHolder;
            ((ActualAdAppOpen) adHolder.actualAd).placementId = mgrPlacementId;
            view = adHolder.show(activity, placementId, adSceneType, listener);
            // Removed only after show returns, so this holder is not offered again. It stays on
            // the manager for destroy.
            AppOpenAdCache.getInstance().removeAd(optAppOpenMgr.adHolder);
        } else if (listener != null) {
            OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
            listener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
        }
        return view;
    }

    public void showPlatform(Activity activity, String placementId, OptAdSceneType adSceneType, int platformCode, OptAdShowListener listener) {
        AdCache adCache = AppOpenAdCache.getInstance();
        String mgrPlacementId = optAppOpenMgr.placementId;
        AppOpenAdHolder readyHolder = (AppOpenAdHolder) adCache.getAdByPlatform(platformCode, mgrPlacementId);
        optAppOpenMgr.adHolder = readyHolder;
        // The background check uses the caller's platform code rather than the holder's platform
        // id, and applies only when the holder has ad info.
        if (readyHolder != null) {
            // Platforms 4 and 6 may not be shown while the app is in the background
            if (readyHolder.adInfo != null && (platformCode == 4 || platformCode == 6)
                    && !AppForeground.Holder.INSTANCE.foreground) {
                if (listener != null) {
                    OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW;
                    listener.onAdShowFailed(null,
                            new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
                }
            } else {
                ((ActualAdAppOpen) readyHolder.actualAd).placementId = mgrPlacementId;
                readyHolder.show(activity, placementId, adSceneType, listener);
                // As in show, the holder leaves the cache only after it has been shown.
                AppOpenAdCache.getInstance().removeAd(optAppOpenMgr.adHolder);
            }
        } else if (listener != null) {
            OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
            listener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
        }
    }
}
