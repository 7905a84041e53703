/*
 * Handles a single interstitial placement. It follows the same load path as the other formats,
 * with two additions: the hourly-control delay becomes 20000 ms in debug mode, and the chosen
 * delay is logged before the task is posted. Loaders live in the PlacementCache registry, and
 * ready ads live in AdHolderPool, both keyed by the placement id in AdShower. isReady reads
 * AdHolderPool. Every show variant delegates to AdShower, with mute off unless the caller passes
 * it. destroy removes the loader and cached ads for the id, then releases the holder kept on
 * AdShower.
 */
package com.jalvator.ads.optAdApi.ad;

import app.debug.AdPlatformSettings;

import android.app.Activity;
import android.content.Context;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.ad.ActualAd;
import com.jalvator.ads.optActualAd.ad.ActualAdInterstitial;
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

import app.interstitial.manager.AdHolderPool;
import app.interstitial.manager.LoadCallback;
import app.interstitial.manager.PlacementCache;
import app.interstitial.manager.HourlyLoadTask;
import app.interstitial.manager.AdShower;

import cache.CachedAd;
import holder.InterstitialAdHolder;

import com.health.luna.CustomApp;

public class OptInterstitial implements IOptAd {

    /**
     * Holds the placement id, performs shows, and keeps the holder that destroy releases.
     */
    private final AdShower optInterstitialMgr;
    /**
     * Set when a load starts and cleared only by the wrapped listener.
     */
    private       boolean            isLoading = false;

    public OptInterstitial(String placementId) {
        optInterstitialMgr = new AdShower(placementId);
    }

    @Override
    public void destroy() {
        HashMap loaders = PlacementCache.getInstance().loaders;
        String mgrPlacementId = optInterstitialMgr.placementId;
        // Removed from the registry first, so later lookups for this id find no loader.
        AdLoader loader = (AdLoader) loaders.remove(mgrPlacementId);
        if (loader != null) {
            loader.cancel();
            loader.destroy();
        }
        // Drops every pooled ad for this placement.
        AdHolderPool.getInstance().removeAds(mgrPlacementId);
        // The holder on AdShower is destroyed separately because it may not be in the pool.
        CachedAd adHolder = optInterstitialMgr.holder;
        if (adHolder != null) {
            ActualAd actualAd = adHolder.actualAd;
            if (actualAd != null) {
                ((ActualAdInterstitial) actualAd).destroy();
            }
        }
        // Cleared even when already null, so a second destroy does nothing to the holder.
        optInterstitialMgr.holder = null;
    }

    @Override
    public int getAdType() {
        // The same code that shouldShow reports.
        return 2;
    }

    public String getPlacementId() {
        return optInterstitialMgr.placementId;
    }

    /**
     * Requires a registered loader that reports complete and no load from this instance still
     * pending. False after destroy.
     */
    @Override
    public boolean isLoadComplete() {
        AdLoader loader = (AdLoader) PlacementCache.getInstance().loaders.get(optInterstitialMgr.placementId);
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
        // Gives the pooled holder's show info, or null when nothing is pooled or the holder has no
        // underlying ad.
        CachedAd cachedAd = (InterstitialAdHolder) AdHolderPool.getInstance().getAd(optInterstitialMgr.placementId);
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                return ((ActualAdInterstitial) actualAd).adShowInfo;
            }
        }
        return null;
    }

    public OptAdInfo isReadyPlatform(int platformCode) {
        // Same as isReady, but limited to the given platform code.
        CachedAd cachedAd = (InterstitialAdHolder) AdHolderPool.getInstance()
                .getAdByPlatform(platformCode, optInterstitialMgr.placementId);
        if (cachedAd != null) {
            ActualAd actualAd = cachedAd.actualAd;
            if (actualAd != null) {
                return ((ActualAdInterstitial) actualAd).adShowInfo;
            }
        }
        return null;
    }

    @Override
    public void loadAd(boolean isAutoLoadAd, final OptAdLoadListener loadListener) {
        // Without SDK init the listener gets an immediate failed result, and isLoading is left
        // unchanged.
        if (!OptAdSdk.checkInitialize()) {
            if (loadListener != null) {
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT;
                loadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null,
                        new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
            return;
        }

        // Set before branching, so a delayed load also counts as loading.
        isLoading = true;

        // The end and concurrency-rejection callbacks clear isLoading, while onAdLoadFirst leaves
        // it set because loading continues.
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
        // Hourly load control: delay the load by a random 2 to 20 minutes (20 seconds in debug mode)
        if (!isAutoLoadAd && AdConfigManager.getInstance().config.isLoadHourlyControl()
                && AppForeground.Holder.INSTANCE.isBackground && AdScheduler.isHourlyWindow()) {
            // Computed in int arithmetic, with a maximum of 20 * 60 * 1000 = 1200000. For example,
            // nextInt giving 5 produces 7 minutes, or 420000 ms.
            long delayTime = (new Random().nextInt(19) + 2) * 60 * 1000;
            if (AdPlatformSettings.isDebugMode()) {
                delayTime = 20000L;
            }
            // Logs the delay actually used, including the debug override.
            AdLog.d("framework",
                    "\u540e\u53f0\u6574\u70b9\u52a0\u8f7d\u63a7\u5236\uff0c\u5f00\u59cb\uff0cdelayTime: " + delayTime);
            AdScheduler.postDelayed(delayTime, new HourlyLoadTask(optInterstitialMgr, isAutoLoadAd, innerListener));
        } else {
            PlacementCache registry = PlacementCache.getInstance();
            Context context = CustomApp.getContextWrapper();
            // The load runs once AdConfigManager is ready, with the application-wide context.
            AdConfigManager.getInstance().requestConfig(context,
                    new LoadCallback(registry, optInterstitialMgr.placementId, innerListener, isAutoLoadAd));
        }
    }

    @Override
    public void shouldShow(String sceneKey) {
        // Only reports an intended show with code 2; it neither loads nor shows.
        AdReporter.reportShouldShow(2, optInterstitialMgr.placementId, sceneKey);
    }

    /**
     * The loader stays registered, so destroy still cancels it and isLoadComplete still reflects it.
     */
    @Override
    public void stopAutoLoad() {
        AdLoader loader = (AdLoader) PlacementCache.getInstance().loaders.get(optInterstitialMgr.placementId);
        if (loader != null) {
            loader.stopAutoLoad();
        }
    }

    public IRenderView show(Activity activity, String placementId, OptAdSceneType adSceneType, OptAdShowListener optAdShowListener) {
        // Shows with video mute turned off.
        return optInterstitialMgr.show(activity, placementId, adSceneType, false, optAdShowListener);
    }

    public IRenderView show(Activity activity, String placementId, OptAdSceneType adSceneType, boolean isVideoMute, OptAdShowListener optAdShowListener) {
        return optInterstitialMgr.show(activity, placementId, adSceneType, isVideoMute, optAdShowListener);
    }

    public IRenderView showPlatform(Activity activity, String placementId, OptAdSceneType adSceneType, int platformCode, OptAdShowListener optAdShowListener) {
        // Filters by platform code and shows with mute off.
        return optInterstitialMgr.showForPlatform(activity, placementId, adSceneType, false, platformCode, optAdShowListener);
    }

    public IRenderView showPlatform(Activity activity, String placementId, OptAdSceneType adSceneType, boolean isVideoMute, int platformCode, OptAdShowListener optAdShowListener) {
        return optInterstitialMgr.showForPlatform(activity, placementId, adSceneType, isVideoMute, platformCode, optAdShowListener);
    }
}
