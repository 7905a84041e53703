/*
 * Fronts one rewarded-interstitial placement. The load path checks SDK initialization, marks this
 * instance as loading, and wraps the caller's listener so that the end callbacks clear that flag.
 * The load is then either posted as a delayed task or handed to the config manager as a LoadTask.
 * Readiness checks and both show methods read the shared AdCacheManager cache, keyed by placement
 * ID. Each show records the wrapper it picked as the manager's currentAd. destroy later tears down
 * that ad together with the placement's registered loader and cached ads.
 */
package com.jalvator.ads.optAdApi.ad;

import android.app.Activity;
import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.optActualAd.ad.ActualAdRewardedInterstitial;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptAdSceneType;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;
import com.jalvator.ads.optAdApi.listener.OptAdShowListener;

import cache.CachedAd;
import adwrapper.InterstitialAdWrapper;
import com.health.luna.CustomApp;
import lifecycle.AppForeground;
import cache.AdCache;
import config.AdConfigManager;
import ad.mediation.AdLoader;
import ads.report.AdReporter;
import rewardinterstitial.AdCacheManager;
import rewardinterstitial.DelayedLoadTask;
import rewardinterstitial.LoadTask;
import rewardinterstitial.LoaderRegistry;
import rewardinterstitial.PlacementManager;
import schedule.AdScheduler;

import java.util.HashMap;
import java.util.Random;

public class OptRewardInterstitial implements IOptAd{
    /**
     * Set when loadAd passes the init check and cleared only by the wrapped listener's end or
     * concurrency callbacks, so it stays true through a deferred load until the delayed task
     * reports back.
     */
    private boolean isLoading = false;
    /**
     * Supplies the placement ID that keys the loader registry and the ad cache, and holds
     * currentAd, the last wrapper chosen by show or showPlatform.
     */
    private final PlacementManager optRewardInterstitialMgr;

    @Override
    public OptAdInfo isReady() {
        return isReady("default");
    }

    @Override
    public OptAdInfo isReady(String positionId) {
        // The cast expects the cache to hold only InterstitialAdWrapper entries for this
        // placement. Lookup is by placement alone, so positionId does not affect the result.
        InterstitialAdWrapper cachedAd = (InterstitialAdWrapper) AdCacheManager.getCache().getAd(optRewardInterstitialMgr.placementId);
        if (cachedAd != null && cachedAd.actualAd != null) {
            ActualAdRewardedInterstitial actualAd = (ActualAdRewardedInterstitial) cachedAd.actualAd;
            return actualAd.adShowInfo;
        }
        return null;
    }

    public OptRewardInterstitial(String placementId) {
        optRewardInterstitialMgr = new PlacementManager(placementId);
    }

    @Override
    public void destroy() {
        HashMap loaders = LoaderRegistry.getInstance().loaders;
        String placementId = optRewardInterstitialMgr.placementId;
        // Removing rather than reading the loader means that later isLoadComplete or stopAutoLoad
        // calls find nothing and do nothing.
        AdLoader loader = (AdLoader) loaders.remove(placementId);
        if (loader != null) {
            loader.cancel();
            loader.destroy();
        }
        // After this, isReady and the show methods see no cached ad for the placement until a new
        // load fills the cache.
        AdCacheManager.getCache().removeAds(placementId);
        CachedAd currentAd = optRewardInterstitialMgr.currentAd;
        if (currentAd != null && currentAd.actualAd != null) {
            ((ActualAdRewardedInterstitial) currentAd.actualAd).destroy();
        }
        // Clearing the reference keeps a second destroy from destroying the same actual ad again.
        optRewardInterstitialMgr.currentAd = null;
    }

    @Override
    public int getAdType() {
        return 6;
    }

    public String getPlacementId() {
        return optRewardInterstitialMgr.placementId;
    }

    @Override
    public boolean isLoadComplete() {
        AdLoader loader = (AdLoader) LoaderRegistry.getInstance().loaders.get(optRewardInterstitialMgr.placementId);
        // False before any loader is registered, and false while a loadAd call here still awaits
        // its end callback, even if the registered loader reports complete.
        return loader != null && loader.isLoadComplete() && !isLoading;
    }

    public OptAdInfo isReadyPlatform(int platformId) {
        // Same lookup as isReady, narrowed to ads from the given platform ID.
        InterstitialAdWrapper cachedAd = (InterstitialAdWrapper) AdCacheManager.getCache().getAdByPlatform(platformId, optRewardInterstitialMgr.placementId);
        if (cachedAd != null && cachedAd.actualAd != null) {
            ActualAdRewardedInterstitial actualAd = (ActualAdRewardedInterstitial) cachedAd.actualAd;
            return actualAd.adShowInfo;
        }
        return null;
    }

    @Override
    public void loadAd(boolean autoLoad, OptAdLoadListener optAdLoadListener) {
        // Without SDK init, the listener gets a failed status and the no-init error. isLoading is
        // untouched and nothing is scheduled.
        if (!OptAdSdk.checkInitialize()){
            if (optAdLoadListener != null){
                OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_LOAD_NO_SDK_INIT;
                optAdLoadListener.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
            }
            return;
        }
        // Set before the branch so that a deferred load also counts as in progress for
        // isLoadComplete.
        isLoading = true;
        // onAdLoadFirst is forwarded without clearing the flag, because only the end or
        // concurrency callbacks close this load.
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
        // Only manual loads (autoLoad false) are deferred, and only when the config enables hourly
        // control, the app is in the background and the scheduler reports the hourly window.
        if (!autoLoad && AdConfigManager.getInstance().config.isLoadHourlyControl() && AppForeground.Holder.INSTANCE.isBackground && AdScheduler.isHourlyWindow()) {
            // delay the load by a random 2 to 20 minutes
            AdScheduler.postDelayed((new Random().nextInt(19) + 2) * 60 * 1000, new DelayedLoadTask(optRewardInterstitialMgr, autoLoad, wrappedListener));
        } else {
            LoaderRegistry registry = LoaderRegistry.getInstance();
            Context context = CustomApp.getContextWrapper();
            // The load is packaged as a LoadTask holding the registry, placement, wrapped listener
            // and autoLoad flag, and passed to requestConfig with the app context.
            AdConfigManager.getInstance().requestConfig(context, new LoadTask(registry, optRewardInterstitialMgr.placementId, wrappedListener, autoLoad));
        }
    }


    @Override
    public void shouldShow(String position) {
        // Reports 6, the same ad type that getAdType returns.
        AdReporter.reportShouldShow(6, optRewardInterstitialMgr.placementId, position);
    }

    public void show(Activity activity, String positionId, OptAdSceneType sceneType, OptAdShowListener optAdShowListener) {
        AdCache adCache = AdCacheManager.getCache();
        String placementId = optRewardInterstitialMgr.placementId;
        InterstitialAdWrapper cachedAd = (InterstitialAdWrapper) adCache.getAd(placementId);
        // currentAd is replaced before any check, so even a null or background-blocked lookup
        // overwrites what destroy will act on.
        optRewardInterstitialMgr.currentAd = cachedAd;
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
                    return;
                }
            }
            // This is the same wrapper as cachedAd. Its actualAd is cast and stamped with the
            // placement ID before showing.
            InterstitialAdWrapper currentAd = optRewardInterstitialMgr.currentAd;
            ((ActualAdRewardedInterstitial) currentAd.actualAd).placementId = placementId;
            currentAd.show(activity, positionId, sceneType, optAdShowListener);
            // The wrapper goes back into the cache after the show call, so the shown ad stays
            // retrievable by placement.
            AdCacheManager.getCache().putCachedAd(optRewardInterstitialMgr.currentAd);
        } else if (optAdShowListener != null) {
            OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
            optAdShowListener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
        }
    }

    public void showPlatform(Activity activity, String position, OptAdSceneType sceneType, int platform, OptAdShowListener optAdShowListener) {
        AdCache adCache = AdCacheManager.getCache();
        String placementId = optRewardInterstitialMgr.placementId;
        InterstitialAdWrapper cachedAd = (InterstitialAdWrapper) adCache.getAdByPlatform(platform, placementId);
        optRewardInterstitialMgr.currentAd = cachedAd;
        if (cachedAd != null) {
            // Unlike show, this check uses the caller's platform argument rather than adInfo's ID,
            // and it is skipped when adInfo is null.
            if (cachedAd.adInfo != null && (platform == 4 || platform == 6) && !AppForeground.Holder.INSTANCE.foreground) {
                if (optAdShowListener != null) {
                    OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_BACKGROUND_SHOW;
                    optAdShowListener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
                }
            } else {
                ((ActualAdRewardedInterstitial) cachedAd.actualAd).placementId = placementId;
                cachedAd.show(activity, position, sceneType, optAdShowListener);
                // Same re-put as in show, applied to the platform-specific wrapper.
                AdCacheManager.getCache().putCachedAd(optRewardInterstitialMgr.currentAd);
            }
        } else if (optAdShowListener != null) {
            OptAdErrorEnum errorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_NO_AD;
            optAdShowListener.onAdShowFailed(null, new OptAdError(errorEnum.getCode(), 0, errorEnum.getMsg()));
        }
    }

    @Override
    public void stopAutoLoad() {
        // The loader stays registered, so destroy still cancels it and isLoadComplete still reflects it.
        AdLoader loader = (AdLoader) LoaderRegistry.getInstance().loaders.get(optRewardInterstitialMgr.placementId);
        if (loader != null) {
            loader.stopAutoLoad();
        }
    }
}
