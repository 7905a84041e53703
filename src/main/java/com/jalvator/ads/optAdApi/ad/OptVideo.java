/*
 * Fronts one video placement whose ad is rendered into a caller-supplied container. Loading
 * follows the same shape as the other ad fronts: an init check, an isLoading flag cleared by a
 * wrapping listener, then a delayed BackgroundLoadRunnable or a StrategyLoadTask passed through
 * config. AdLoadManager serves as the shared ad cache and AdLoadRegistry's strategies map holds
 * the loader for each placement. show records the chosen wrapper in the PlacementConfig,
 * configures its ActualAdVideo, posts rendering to the ad's handler and returns that ad as the
 * render view. destroy undoes the loader, cache and recorded ad.
 */
package com.jalvator.ads.optAdApi.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.ad.ActualAdVideo;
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
import lifecycle.AppForeground;
import cache.AdCache;
import config.AdConfigManager;
import app.debug.AdPlatformSettings;
import ad.mediation.AdLoader;
import render.RenderTask;
import ads.report.AdReporter;
import schedule.AdScheduler;
import ads.load.AdLoadManager;
import ads.load.AdLoadRegistry;
import ads.load.BackgroundLoadRunnable;
import ads.load.PlacementConfig;
import ads.load.StrategyLoadTask;

import java.util.HashMap;
import java.util.Random;

import cache.CachedAd;
import videoad.VideoAdWrapper;

public class OptVideo implements IOptAdRender {
    /**
     * Cleared only by the wrapped listener's end or concurrency callbacks, so a deferred load
     * keeps it true until the runnable reports.
     */
    private boolean isLoading = false;
    /**
     * Provides the placement ID for the registry and cache, and its config field holds the last
     * VideoAdWrapper picked by show, which destroy tears down.
     */
    private final PlacementConfig optVideoMgr;

    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    @Override
    public OptAdInfo isReady(String positionId) {
        // AdLoadManager is also used as the AdCache in show, so readiness and show see the same
        // entries. positionId plays no part in the lookup.
        VideoAdWrapper cachedAd = (VideoAdWrapper) AdLoadManager.getInstance().getAd(optVideoMgr.placementId);
        if (cachedAd != null && cachedAd.actualAd != null) {
            ActualAdVideo actualAd = (ActualAdVideo) cachedAd.actualAd;
            return actualAd.adShowInfo;
        }
        return null;
    }

    public OptVideo(String placementId) {
        optVideoMgr = new PlacementConfig(placementId);
    }

    @Override
    public void destroy() {
        HashMap loaders = AdLoadRegistry.getInstance().strategies;
        String placementId = optVideoMgr.placementId;
        // The loader is taken out of the registry, so isLoadComplete and stopAutoLoad find nothing
        // afterwards.
        AdLoader loader = (AdLoader) loaders.remove(placementId);
        if (loader != null) {
            loader.cancel();
            loader.destroy();
        }
        AdLoadManager.getInstance().removeAds(placementId);
        CachedAd currentAd = optVideoMgr.config;
        if (currentAd != null && currentAd.actualAd != null) {
            ((ActualAdVideo) currentAd.actualAd).destroy();
        }
        // Clearing the reference prevents a second destroy from destroying the same ActualAdVideo
        // again.
        optVideoMgr.config = null;
    }

    @Override
    public int getAdType() {
        // Matches the type reported by shouldShow.
        return 10;
    }

    @Override
    public boolean isLoadComplete() {
        AdLoader loader = (AdLoader) AdLoadRegistry.getInstance().strategies.get(optVideoMgr.placementId);
        // True only with a registered loader that reports complete and no pending loadAd from this
        // instance.
        return loader != null && loader.isLoadComplete() && !isLoading;
    }

    @Override
    public void loadAd(boolean autoLoad, OptAdLoadListener optAdLoadListener) {
        // Before init, the listener gets a failed status with the no-init error and no load is
        // scheduled.
        if (!OptAdSdk.checkInitialize()){
            if (optAdLoadListener != null){
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT;
                optAdLoadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
            return;
        }
        isLoading = true;
        // The flag is cleared on the end and concurrency callbacks but left set on onAdLoadFirst.
        OptAdLoadListener wrappedListener = new OptAdLoadListener() {
            @Override
            public void cannotConcurrencyLoadByPlacementIsLoading() {
                isLoading = false;
                if (optAdLoadListener != null) {
                    optAdLoadListener.cannotConcurrencyLoadByPlacementIsLoading();
                }
            }

            @Override
            public void onAdLoadEnd(OptStatus adLoadStatus, OptAdInfo loadAdInfo, OptAdError optAdError) {
                isLoading = false;
                if (optAdLoadListener != null) {
                    optAdLoadListener.onAdLoadEnd(adLoadStatus, loadAdInfo, optAdError);
                }
            }

            @Override
            public void onAdLoadFirst(OptAdInfo loadAdInfo) {
                if (optAdLoadListener != null) {
                    optAdLoadListener.onAdLoadFirst(loadAdInfo);
                }
            }
        };
        if (!autoLoad && AdConfigManager.getInstance().config.isLoadHourlyControl() && AppForeground.Holder.INSTANCE.isBackground && AdScheduler.isHourlyWindow()) {
            // delay the load by a random 2 to 20 minutes, 20 seconds in debug mode
            long delayTime = (new Random().nextInt(19) + 2) * 60 * 1000;
            // In debug mode the random delay is replaced by a fixed 20000 ms.
            if (AdPlatformSettings.isDebugMode()) {
                delayTime = 20000L;
            }
            AdLog.d("framework",
                    "\u540e\u53f0\u6574\u70b9\u52a0\u8f7d\u63a7\u5236\uff0c\u5f00\u59cb\uff0cdelayTime: " + delayTime);
            AdScheduler.postDelayed(delayTime, new BackgroundLoadRunnable(optVideoMgr, autoLoad, wrappedListener));
        } else {
            AdLoadRegistry registry = AdLoadRegistry.getInstance();
            Context context = CustomApp.getContextWrapper();
            // Immediate loads go through requestConfig with a StrategyLoadTask holding the
            // registry, placement, wrapped listener and autoLoad flag.
            AdConfigManager.getInstance().requestConfig(context, new StrategyLoadTask(registry, optVideoMgr.placementId, wrappedListener, autoLoad));
        }
    }


    @Override
    public void shouldShow(String position) {
        AdReporter.reportShouldShow(10, optVideoMgr.placementId, position);
    }

    public IRenderView show(ViewGroup adContainer, String positionId, OptAdSceneType sceneType, OptAdShowListener optAdShowListener){
        AdCache adCache = AdLoadManager.getInstance();
        String placementId = optVideoMgr.placementId;
        VideoAdWrapper cachedAd = (VideoAdWrapper) adCache.getAd(placementId);
        // The recorded ad is replaced before any check, including when the lookup returns null.
        optVideoMgr.config = cachedAd;
        // Stays null on the no-ad, background and not-ready paths.
        ActualAdVideo shownVideo = null;
        if (cachedAd != null) {
            OptAdInfoInner adInfo = cachedAd.adInfo;
            if (adInfo != null) {
                int platformId = adInfo.getPlatformId();
                // platforms 4 and 6 are not shown unless background show is allowed
                if ((platformId == 4 || platformId == 6) && !AppForeground.Holder.INSTANCE.foreground) {
                    if (optAdShowListener != null) {
                        OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW;
                        optAdShowListener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
                    }
                    return shownVideo;
                }
            }
            // These fields are set before the readiness test, so every path from here schedules
            // the show timeout and reports the show request, failures included.
            ActualAdVideo actualAd = (ActualAdVideo) optVideoMgr.config.actualAd;
            actualAd.placementId = placementId;
            actualAd.setPositionId(positionId);
            actualAd.sceneType = sceneType;
            actualAd.scheduleShowTimeout();
            AdReporter.reportShowRequest(actualAd.adInfoInner, actualAd.positionId, actualAd.placementId);
            actualAd.showListener = optAdShowListener;

            // The ad is ready only if its platform is initialized, it loaded successfully and it
            // has not expired.
            if (AdConfigManager.getInstance().isPlatformInit(actualAd.platformId) && actualAd.isLoadSuccess() && !actualAd.isExpired()) {
                if (actualAd.videoAd != null) {
                    // Rendering is posted to the ad's handler with the container instead of
                    // running inline.
                    actualAd.handler.post(new RenderTask(actualAd, adContainer));
                } else {
                    OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL;
                    actualAd.onShowFailed(errorEnum.getCode(), 0, errorEnum.getMsg());
                }
                // Returned even when videoAd is null and a show failure was just reported.
                shownVideo = actualAd;
            } else {
                // The first failing test picks the error. For example, an initialized platform
                // with an unloaded, expired ad reports not-loaded, not expired.
                if (!AdConfigManager.getInstance().isPlatformInit(actualAd.platformId)) {
                    OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_INIT;
                    actualAd.onShowFailed(errorEnum.getCode(), 0, errorEnum.getMsg());
                } else if (!actualAd.isLoadSuccess()) {
                    OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NOT_LOAD;
                    actualAd.onShowFailed(errorEnum.getCode(), 0, errorEnum.getMsg());
                } else if (actualAd.isExpired()) {
                    OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_EXPIRED;
                    actualAd.onShowFailed(errorEnum.getCode(), 0, errorEnum.getMsg());
                }
            }
            // The wrapper is re-put into the cache on both the ready and the not-ready paths.
            AdLoadManager.getInstance().putCachedAd(optVideoMgr.config);
        } else if (optAdShowListener != null) {
            OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
            optAdShowListener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
        }
        return shownVideo;
    }

    @Override
    public void stopAutoLoad() {
        // The loader stays registered, so destroy still cancels it and isLoadComplete still reflects it.
        AdLoader loader = (AdLoader) AdLoadRegistry.getInstance().strategies.get(optVideoMgr.placementId);
        if (loader != null) {
            loader.stopAutoLoad();
        }
    }
}
